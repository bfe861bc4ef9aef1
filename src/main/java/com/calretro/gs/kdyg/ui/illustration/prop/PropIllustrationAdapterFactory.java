/*
 * Builds PropIllustrationAdapter instances. get pulls an inflater and an activity from their
 * providers and passes them to the constructor. It then runs the members injector on the new
 * adapter before returning it.
 */
package com.calretro.gs.kdyg.ui.illustration.prop;

import android.app.Activity;
import android.view.LayoutInflater;

import javax.inject.Provider;

public final class PropIllustrationAdapterFactory implements dagger.internal.Factory<PropIllustrationAdapter> {
  private final dagger.MembersInjector<PropIllustrationAdapter> membersInjector;

  private final Provider<LayoutInflater> inflaterProvider;

  private final Provider<Activity> activityProvider;

  private PropIllustrationAdapterFactory(
      dagger.MembersInjector<PropIllustrationAdapter> membersInjector,
      Provider<LayoutInflater> inflaterProvider,
      Provider<Activity> activityProvider) {  
    // These null checks run only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;  
    assert inflaterProvider != null;
    this.inflaterProvider = inflaterProvider;  
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public PropIllustrationAdapter get() {  
    // Each get call asks the providers again, so whether the inflater and activity are shared
    // depends on how those providers are scoped.
    PropIllustrationAdapter instance = new PropIllustrationAdapter(inflaterProvider.get(), activityProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static dagger.internal.Factory<PropIllustrationAdapter> create(
      dagger.MembersInjector<PropIllustrationAdapter> membersInjector,
      Provider<LayoutInflater> inflaterProvider,
      Provider<Activity> activityProvider) {
    return new PropIllustrationAdapterFactory(membersInjector, inflaterProvider, activityProvider);
  }
}
