/*
 * Dagger Factory for TimeFormatter that needs no dependencies, since get() uses the no-argument
 * constructor. AppModule_ProvideCacheManagerFactory takes a Provider of TimeFormatter, which this
 * factory can feed.
 */
package com.calretro.gs.kdyg.di;

import com.calretro.gs.kdyg.util.TimeFormatter;

import dagger.internal.Factory;

public final class AppModule_ProvideTimeFormatterFactory implements Factory<TimeFormatter> {
  private final AppModule module;

  private AppModule_ProvideTimeFormatterFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public TimeFormatter get() {
    // There is no caching here, so every get() returns a distinct TimeFormatter.
    return new TimeFormatter();
  }

  public static Factory<TimeFormatter> create(AppModule module) {
    return new AppModule_ProvideTimeFormatterFactory(module);
  }
}
