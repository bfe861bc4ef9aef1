package com.calretro.gs.kdyg.ui.illustration;

import android.content.Context;
import android.view.LayoutInflater;

import b.a.d_2;

import javax.inject.Provider;

/**
 * Each a() call creates a new adapter from the inflater and context providers, then hands it to
 * membersInjector.a before returning it.
 */
public final class IllustrationCategoryAdapter_Factory implements d_2<IllustrationCategoryAdapter> {
  private final b.d_2<IllustrationCategoryAdapter> membersInjector;
  private final Provider<LayoutInflater> inflaterProvider;
  private final Provider<Context> contextProvider;

  private IllustrationCategoryAdapter_Factory(b.d_2<IllustrationCategoryAdapter> membersInjector,
      Provider<LayoutInflater> inflaterProvider,
      Provider<Context> contextProvider) {  
    // These asserts run only with Java assertions enabled; otherwise a null argument is stored and
    // fails when a() is called.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert inflaterProvider != null;
    this.inflaterProvider = inflaterProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public final IllustrationCategoryAdapter a() {
    // Both providers are asked again on every call, so whether adapters share an inflater or
    // context depends on those providers.
    IllustrationCategoryAdapter instance = new IllustrationCategoryAdapter(inflaterProvider.get(), contextProvider.get());
    membersInjector.a(instance);
    return instance;
  }

  /**
   * This is the only way to build the factory, since the constructor is private.
   */
  public static d_2<IllustrationCategoryAdapter> create(b.d_2<IllustrationCategoryAdapter> membersInjector,
      Provider<LayoutInflater> inflaterProvider,
      Provider<Context> contextProvider) {
    return new IllustrationCategoryAdapter_Factory(membersInjector, inflaterProvider, contextProvider);
  }
}
