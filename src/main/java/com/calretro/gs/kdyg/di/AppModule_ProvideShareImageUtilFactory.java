/*
 * Dagger Factory that hands out ShareImageUtil objects built from a Context provider. create binds
 * the provider once, and each get() reads a Context and wraps it in a new ShareImageUtil.
 * DaggerActivityComponent passes this type to both the article detail presenter and the
 * illustration detail activity, through the application component's shareImageUtil method.
 */
package com.calretro.gs.kdyg.di;

import android.content.Context;

import com.calretro.gs.kdyg.util.ShareImageUtil;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class AppModule_ProvideShareImageUtilFactory implements Factory<ShareImageUtil> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private AppModule_ProvideShareImageUtilFactory(AppModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ShareImageUtil get() {
    // Each call creates a separate ShareImageUtil from the current context. Sharing one instance
    // requires a scoped wrapper.
    return new ShareImageUtil(contextProvider.get());
  }

  public static Factory<ShareImageUtil> create(AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideShareImageUtilFactory(module, contextProvider);
  }
}
