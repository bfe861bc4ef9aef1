package com.calretro.gs.kdyg.di;

import android.content.Context;

import com.calretro.gs.kdyg.util.NetworkMonitor;
import com.calretro.gs.kdyg.util.TimeFormatter;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Builds a new NetworkMonitor on every get(). Sharing one instance only comes from a scoped
 * wrapper around this factory.
 */
public final class AppModule_ProvideNetworkMonitorFactory implements Factory<NetworkMonitor> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<TimeFormatter> timeFormatterProvider;

  private AppModule_ProvideNetworkMonitorFactory(AppModule module, Provider<Context> contextProvider, Provider<TimeFormatter> timeFormatterProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert timeFormatterProvider != null;
    this.timeFormatterProvider = timeFormatterProvider;
  }

  @Override
  public NetworkMonitor get() {
    // Both dependencies are fetched on each call, so every monitor gets whatever context and
    // formatter the providers return then.
    return new NetworkMonitor(contextProvider.get(), timeFormatterProvider.get());
  }

  public static Factory<NetworkMonitor> create(AppModule module, Provider<Context> contextProvider, Provider<TimeFormatter> timeFormatterProvider) {
    return new AppModule_ProvideNetworkMonitorFactory(module, contextProvider, timeFormatterProvider);
  }
}
