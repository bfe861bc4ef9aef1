/*
 * Builds PetIllustrationAdapter objects. get takes a LayoutInflater and an Activity from their
 * providers, calls the constructor with them, and then runs the members injector on the new
 * adapter before returning it. Each get call returns a new adapter. The private constructor stores
 * the three dependencies, asserting each is non-null, and create is the public way to build the
 * factory.
 */
package com.calretro.gs.kdyg.ui.illustration.pet;

import android.app.Activity;
import android.view.LayoutInflater;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PetIllustrationAdapter_Factory implements Factory<PetIllustrationAdapter> {
  private final MembersInjector<PetIllustrationAdapter> membersInjector;

  private final Provider<LayoutInflater> inflaterProvider;

  private final Provider<Activity> activityProvider;

  @Override
  public PetIllustrationAdapter get() {
    PetIllustrationAdapter instance = new PetIllustrationAdapter(inflaterProvider.get(), activityProvider.get());
    // Members injection runs after construction, so the inflater and activity set by the
    // constructor are already in place.
    membersInjector.injectMembers(instance);
    return instance;
  }

  private PetIllustrationAdapter_Factory(MembersInjector<PetIllustrationAdapter> membersInjector, Provider<LayoutInflater> inflaterProvider, Provider<Activity> activityProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert inflaterProvider != null;
    this.inflaterProvider = inflaterProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  public static Factory<PetIllustrationAdapter> create(MembersInjector<PetIllustrationAdapter> membersInjector, Provider<LayoutInflater> inflaterProvider, Provider<Activity> activityProvider) {  
    return new PetIllustrationAdapter_Factory(membersInjector, inflaterProvider, activityProvider);
  }
}
