/*
 * Dagger Factory that builds a NetworkChecker around a Context. create captures the context
 * provider, and every get() pulls a Context from it and hands it to a new NetworkChecker. Which
 * Context arrives, the application's or an activity's, is decided by whoever passes the provider
 * to create.
 */
package com.calretro.gs.kdyg.di;

import android.content.Context;

import com.calretro.gs.kdyg.util.NetworkChecker;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class AppModule_ProvideNetworkCheckerFactory implements Factory<NetworkChecker> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private AppModule_ProvideNetworkCheckerFactory(AppModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkChecker get() {
    // The context is read from the provider on each call, so every NetworkChecker gets whatever
    // context that provider returns at that time.
    return new NetworkChecker(contextProvider.get());
  }

  public static Factory<NetworkChecker> create(AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideNetworkCheckerFactory(module, contextProvider);
  }
}
