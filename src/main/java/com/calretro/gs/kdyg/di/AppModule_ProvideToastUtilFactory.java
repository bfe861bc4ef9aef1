/*
 * Dagger Factory that builds ToastUtil from a Context provider. create stores the provider, and
 * each get() reads one Context and constructs a ToastUtil with it. DaggerActivityComponent injects
 * ToastUtil into the feedback presenter, the search activity, the article detail presenter and the
 * illustration detail activity.
 */
package com.calretro.gs.kdyg.di;

import android.content.Context;

import com.calretro.gs.kdyg.util.ToastUtil;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class AppModule_ProvideToastUtilFactory implements Factory<ToastUtil> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private AppModule_ProvideToastUtilFactory(AppModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ToastUtil get() {
    // A new ToastUtil is made per call from the provided context. A constructor cannot return
    // null, so no guard follows.
    return new ToastUtil(contextProvider.get());
  }

  public static Factory<ToastUtil> create(AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideToastUtilFactory(module, contextProvider);
  }
}
