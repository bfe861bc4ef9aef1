package com.calretro.gs.kdyg.di;

import com.calretro.gs.kdyg.util.CacheManager;

import dagger.internal.Factory;

public final class AppModule_ProvideCacheManagerFactory implements Factory<CacheManager> {
  private final AppModule module;

  private AppModule_ProvideCacheManagerFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public CacheManager get() {
    // A new CacheManager is made per call. Keeping one shared instance is left to the caller.
    return new CacheManager();
  }

  public static Factory<CacheManager> create(AppModule module) {
    return new AppModule_ProvideCacheManagerFactory(module);
  }
}
