/*
 * Dagger Factory that builds an AppConfig around an Encryptor. create stores the module and the
 * Encryptor provider, and each get() pulls one Encryptor from that provider and passes it to a new
 * AppConfig. The Encryptor provider must be supplied at create time; the constructor only asserts
 * that it is non-null.
 */
package com.calretro.gs.kdyg.di;

import com.calretro.gs.kdyg.util.AppConfig;
import com.calretro.gs.kdyg.util.Encryptor;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class AppModule_ProvideAppConfigFactory implements Factory<AppConfig> {
  private final AppModule module;

  private final Provider<Encryptor> encryptorProvider;

  private AppModule_ProvideAppConfigFactory(AppModule module, Provider<Encryptor> encryptorProvider) {
    assert module != null;
    this.module = module;
    assert encryptorProvider != null;
    this.encryptorProvider = encryptorProvider;
  }

  @Override
  public AppConfig get() {
    // Two AppConfig instances share an Encryptor only if encryptorProvider is itself scoped.
    return new AppConfig(encryptorProvider.get());
  }

  public static Factory<AppConfig> create(AppModule module, Provider<Encryptor> encryptorProvider) {
    return new AppModule_ProvideAppConfigFactory(module, encryptorProvider);
  }
}
