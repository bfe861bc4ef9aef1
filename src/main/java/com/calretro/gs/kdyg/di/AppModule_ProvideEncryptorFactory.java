/*
 * Dagger Factory for Encryptor. create wraps the module, and get() calls the no-argument Encryptor
 * constructor, so this binding needs no other provider. AppModule_ProvideAppConfigFactory takes a
 * Provider of Encryptor, which this factory can serve.
 */
package com.calretro.gs.kdyg.di;

import com.calretro.gs.kdyg.util.Encryptor;

import dagger.internal.Factory;

public final class AppModule_ProvideEncryptorFactory implements Factory<Encryptor> {
  private final AppModule module;

  private AppModule_ProvideEncryptorFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Encryptor get() {
    // A new Encryptor is made per call. Keeping one shared instance is left to the caller.
    return new Encryptor();
  }

  public static Factory<Encryptor> create(AppModule module) {
    return new AppModule_ProvideEncryptorFactory(module);
  }
}
