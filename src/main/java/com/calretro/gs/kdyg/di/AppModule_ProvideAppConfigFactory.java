package com.calretro.gs.kdyg.di;

import com.calretro.gs.kdyg.util.AppConfig;
import com.calretro.gs.kdyg.util.Encryptor;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class AppModule_ProvideAppConfigFactory implements Factory<AppConfig> {
  private final AppModule module;

  private final Provider<Encryptor> configProvider;

  private AppModule_ProvideAppConfigFactory(AppModule module, Provider<Encryptor> configProvider) {
    assert module != null;
    this.module = module;
    assert configProvider != null;
    this.configProvider = configProvider;
  }

  @Override
  public AppConfig get() {
    // Two AppConfig instances share an Encryptor only if configProvider is itself scoped.
    return new AppConfig(configProvider.get());
  }

  public static Factory<AppConfig> create(AppModule module, Provider<Encryptor> configProvider) {
    return new AppModule_ProvideAppConfigFactory(module, configProvider);
  }
}
