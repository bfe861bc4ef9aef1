package com.calretro.gs.kdyg.ui.illustration;

import android.content.Context;
import android.view.LayoutInflater;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() call creates a new adapter from the inflater and context providers, then hands it to
 * membersInjector.injectMembers before returning it.
 */
public final class IllustrationCategoryAdapter_Factory implements Factory<IllustrationCategoryAdapter> {
  private final dagger.MembersInjector<IllustrationCategoryAdapter> membersInjector;
  private final Provider<LayoutInflater> inflaterProvider;
  private final Provider<Context> contextProvider;

  private IllustrationCategoryAdapter_Factory(dagger.MembersInjector<IllustrationCategoryAdapter> membersInjector,
      Provider<LayoutInflater> inflaterProvider,
      Provider<Context> contextProvider) {  
    // These asserts run only with Java assertions enabled; otherwise a null argument is stored and
    // fails when get() is called.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert inflaterProvider != null;
    this.inflaterProvider = inflaterProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public final IllustrationCategoryAdapter get() {
    // Both providers are asked again on every call, so whether adapters share an inflater or
    // context depends on those providers.
    IllustrationCategoryAdapter instance = new IllustrationCategoryAdapter(inflaterProvider.get(), contextProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * This is the only way to build the factory, since the constructor is private.
   */
  public static Factory<IllustrationCategoryAdapter> create(dagger.MembersInjector<IllustrationCategoryAdapter> membersInjector,
      Provider<LayoutInflater> inflaterProvider,
      Provider<Context> contextProvider) {
    return new IllustrationCategoryAdapter_Factory(membersInjector, inflaterProvider, contextProvider);
  }
}
