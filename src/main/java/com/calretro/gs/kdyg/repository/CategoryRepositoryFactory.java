package com.calretro.gs.kdyg.repository;

import android.content.Context;

import com.calretro.gs.kdyg.api.PokeMonApi;
import com.calretro.gs.kdyg.db.CateDao;
import com.calretro.gs.kdyg.util.Encryptor;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a new CategoryRepository on every get() call, drawing fresh values from all five providers
 * in constructor order.
 */
public final class CategoryRepositoryFactory implements Factory<CategoryRepository> {
  private final Provider<Context> contextProvider;
  private final Provider<DeviceInfoProvider> deviceInfoProvider;
  private final Provider<Encryptor> encryptorProvider;
  private final Provider<PokeMonApi> apiProvider;
  private final Provider<CateDao> cateDaoProvider;

  @Override
  public CategoryRepository get() {
    // The constructor opens CommonPrefs right away, so the context must be usable when get() runs.
    return new CategoryRepository(contextProvider.get(), deviceInfoProvider.get(), encryptorProvider.get(), apiProvider.get(), cateDaoProvider.get());
  }

  /**
   * Null providers are caught here only when assertions are enabled; otherwise get() fails at the
   * first get().
   */
  private CategoryRepositoryFactory(Provider<Context> contextProvider, Provider<DeviceInfoProvider> deviceInfoProvider, Provider<Encryptor> encryptorProvider, Provider<PokeMonApi> apiProvider, Provider<CateDao> cateDaoProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert deviceInfoProvider != null;
    this.deviceInfoProvider = deviceInfoProvider;
    assert encryptorProvider != null;
    this.encryptorProvider = encryptorProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert cateDaoProvider != null;
    this.cateDaoProvider = cateDaoProvider;
  }

  public static Factory<CategoryRepository> create(Provider<Context> contextProvider, Provider<DeviceInfoProvider> deviceInfoProvider, Provider<Encryptor> encryptorProvider, Provider<PokeMonApi> apiProvider, Provider<CateDao> cateDaoProvider) {
    return new CategoryRepositoryFactory(contextProvider, deviceInfoProvider, encryptorProvider, apiProvider, cateDaoProvider);
  }
}
