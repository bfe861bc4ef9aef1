/*
 * Dagger Factory for AnalyticsHelper, obtained through the static create method. get() builds the
 * helper with its no-argument constructor, so this binding depends on no other provider being
 * wired first.
 */
package com.calretro.gs.kdyg.di;

import com.calretro.gs.kdyg.util.AnalyticsHelper;

import dagger.internal.Factory;

public final class AppModule_ProvideAnalyticsHelperFactory implements Factory<AnalyticsHelper> {
  private final AppModule module;

  private AppModule_ProvideAnalyticsHelperFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public AnalyticsHelper get() {
    // With no dependencies, each get() returns an independent AnalyticsHelper.
    return new AnalyticsHelper();
  }

  public static Factory<AnalyticsHelper> create(AppModule module) {
    return new AppModule_ProvideAnalyticsHelperFactory(module);
  }
}
