/*
 * Builds a BarrierIllustrationAdapter for Dagger. Each get pulls a fresh inflater and activity
 * from the providers, passes them to the constructor, then runs the members injector on the new
 * instance. Instances are made only through create, and nothing is cached, so every get returns a
 * new adapter.
 */
package com.calretro.gs.kdyg.ui.illustration.barrier;

import android.app.Activity;
import android.view.LayoutInflater;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class BarrierIllustrationAdapterFactory implements Factory<BarrierIllustrationAdapter> {
  private final MembersInjector<BarrierIllustrationAdapter> membersInjector;

  private final Provider<LayoutInflater> inflaterProvider;

  private final Provider<Activity> activityProvider;

  private BarrierIllustrationAdapterFactory(MembersInjector<BarrierIllustrationAdapter> membersInjector, Provider<LayoutInflater> inflaterProvider, Provider<Activity> activityProvider) {  
    // These asserts check for null only when Java assertions are enabled. Without that, a null
    // provider or injector surfaces later, when get calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert inflaterProvider != null;
    this.inflaterProvider = inflaterProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public BarrierIllustrationAdapter get() {  
    return createInstance();
  }

  private BarrierIllustrationAdapter createInstance() {  
    BarrierIllustrationAdapter instance = new BarrierIllustrationAdapter(inflaterProvider.get(), activityProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<BarrierIllustrationAdapter> create(MembersInjector<BarrierIllustrationAdapter> membersInjector, Provider<LayoutInflater> inflaterProvider, Provider<Activity> activityProvider) {  
    return new BarrierIllustrationAdapterFactory(membersInjector, inflaterProvider, activityProvider);
  }
}
