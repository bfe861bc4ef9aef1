/*
 * Builds IllustrationCollectAdapter instances for Dagger: each get() asks the two providers for a
 * LayoutInflater and an Activity, passes them to the adapter constructor, then lets the members
 * injector fill any injected fields on the new adapter.
 */
package com.calretro.gs.kdyg.ui.collect.illustration;

import android.app.Activity;
import android.view.LayoutInflater;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class IllustrationCollectAdapterFactory implements Factory<IllustrationCollectAdapter> {
  private final MembersInjector<IllustrationCollectAdapter> illustrationCollectAdapterMembersInjector;
  private final Provider<LayoutInflater> layoutInflaterProvider;
  private final Provider<Activity> activityProvider;

  private IllustrationCollectAdapterFactory(MembersInjector<IllustrationCollectAdapter> illustrationCollectAdapterMembersInjector, Provider<LayoutInflater> layoutInflaterProvider, Provider<Activity> activityProvider) {  
    assert illustrationCollectAdapterMembersInjector != null;
    this.illustrationCollectAdapterMembersInjector = illustrationCollectAdapterMembersInjector;
    assert layoutInflaterProvider != null;
    this.layoutInflaterProvider = layoutInflaterProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public IllustrationCollectAdapter get() {    
    // The providers are asked again on every get(), so how those providers are bound decides
    // whether the inflater and activity are shared between adapters.
    IllustrationCollectAdapter instance = new IllustrationCollectAdapter(layoutInflaterProvider.get(), activityProvider.get());
    // Field injection runs only after the constructor returns, so the constructor cannot see
    // injected fields.
    illustrationCollectAdapterMembersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * This is the only way to get the factory because the constructor is private, and the asserts
   * there catch null arguments only when assertions are enabled.
   */
  public static Factory<IllustrationCollectAdapter> create(MembersInjector<IllustrationCollectAdapter> illustrationCollectAdapterMembersInjector, Provider<LayoutInflater> layoutInflaterProvider, Provider<Activity> activityProvider) {    
    return new IllustrationCollectAdapterFactory(illustrationCollectAdapterMembersInjector, layoutInflaterProvider, activityProvider);
  }
}
