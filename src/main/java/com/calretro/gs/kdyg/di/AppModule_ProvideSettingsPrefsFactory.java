/*
 * Dagger Factory that produces SettingsPrefs from a Context provider. create stores the provider,
 * and each get() builds a fresh SettingsPrefs with the Context the provider returns at that
 * moment. The provider must be non-null; the constructor only asserts it.
 */
package com.calretro.gs.kdyg.di;

import android.content.Context;

import com.calretro.gs.kdyg.util.SettingsPrefs;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class AppModule_ProvideSettingsPrefsFactory implements Factory<SettingsPrefs> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private AppModule_ProvideSettingsPrefsFactory(AppModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public SettingsPrefs get() {
    // A constructor result is never null, so unlike the DAO factories no null guard is needed
    // before returning.
    return new SettingsPrefs(contextProvider.get());
  }

  public static Factory<SettingsPrefs> create(AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideSettingsPrefsFactory(module, contextProvider);
  }
}
