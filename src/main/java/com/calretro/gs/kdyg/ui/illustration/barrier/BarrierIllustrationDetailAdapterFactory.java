/*
 * Supplies BarrierIllustrationDetailAdapter instances to Dagger. On every get it takes an inflater
 * and an activity from its two providers, constructs the adapter with them, and then runs the
 * members injector on it. The only way to obtain a factory is the static create method, and
 * because no instance is kept, each get yields a separate adapter.
 */
package com.calretro.gs.kdyg.ui.illustration.barrier;

import android.app.Activity;
import android.view.LayoutInflater;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class BarrierIllustrationDetailAdapterFactory implements Factory<BarrierIllustrationDetailAdapter> {
  private final MembersInjector<BarrierIllustrationDetailAdapter> membersInjector;

  private final Provider<LayoutInflater> inflaterProvider;

  private final Provider<Activity> activityProvider;

  private BarrierIllustrationDetailAdapterFactory(MembersInjector<BarrierIllustrationDetailAdapter> membersInjector, Provider<LayoutInflater> inflaterProvider, Provider<Activity> activityProvider) {  
    // The asserts take effect only when Java assertions are enabled. Without that, a null argument
    // shows up as a failure during get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert inflaterProvider != null;
    this.inflaterProvider = inflaterProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public BarrierIllustrationDetailAdapter get() {  
    return createInstance();
  }

  private BarrierIllustrationDetailAdapter createInstance() {  
    BarrierIllustrationDetailAdapter instance = new BarrierIllustrationDetailAdapter(inflaterProvider.get(), activityProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<BarrierIllustrationDetailAdapter> create(MembersInjector<BarrierIllustrationDetailAdapter> membersInjector, Provider<LayoutInflater> inflaterProvider, Provider<Activity> activityProvider) {  
    return new BarrierIllustrationDetailAdapterFactory(membersInjector, inflaterProvider, activityProvider);
  }
}
