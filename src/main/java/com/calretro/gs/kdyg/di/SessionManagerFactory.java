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
public final class SessionManagerFactory implements Factory<NetworkMonitor> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<TimeFormatter> jsonParserProvider;

  private SessionManagerFactory(AppModule module, Provider<Context> contextProvider, Provider<TimeFormatter> jsonParserProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert jsonParserProvider != null;
    this.jsonParserProvider = jsonParserProvider;
  }

  @Override
  public NetworkMonitor get() {
    // Both dependencies are fetched on each call, so every monitor gets whatever context and
    // formatter the providers return then.
    return new NetworkMonitor(contextProvider.get(), jsonParserProvider.get());
  }

  public static Factory<NetworkMonitor> create(AppModule module, Provider<Context> contextProvider, Provider<TimeFormatter> jsonParserProvider) {
    return new SessionManagerFactory(module, contextProvider, jsonParserProvider);
  }
}
