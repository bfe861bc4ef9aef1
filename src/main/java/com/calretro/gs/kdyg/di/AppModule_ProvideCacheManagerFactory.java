/*
 * Dagger Factory that turns a Context provider and a TimeFormatter provider into CacheManager
 * instances. create captures both providers, and get() reads one value from each and passes them
 * to the CacheManager constructor in that order.
 */
package com.calretro.gs.kdyg.di;

import android.content.Context;

import com.calretro.gs.kdyg.util.CacheManager;
import com.calretro.gs.kdyg.util.TimeFormatter;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Builds a new CacheManager on every get(). Sharing one instance only comes from a scoped
 * wrapper around this factory.
 */
public final class AppModule_ProvideCacheManagerFactory implements Factory<CacheManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<TimeFormatter> timeFormatterProvider;

  /**
   * The asserts reject null providers only when the JVM runs with assertions enabled; otherwise a
   * null provider shows up later as a NullPointerException inside get().
   */
  private AppModule_ProvideCacheManagerFactory(AppModule module, Provider<Context> contextProvider, Provider<TimeFormatter> timeFormatterProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert timeFormatterProvider != null;
    this.timeFormatterProvider = timeFormatterProvider;
  }

  @Override
  public CacheManager get() {
    // Both dependencies are fetched on each call, so every monitor gets whatever context and
    // formatter the providers return then.
    return new CacheManager(contextProvider.get(), timeFormatterProvider.get());
  }

  public static Factory<CacheManager> create(AppModule module, Provider<Context> contextProvider, Provider<TimeFormatter> timeFormatterProvider) {
    return new AppModule_ProvideCacheManagerFactory(module, contextProvider, timeFormatterProvider);
  }
}
