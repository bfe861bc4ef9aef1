package com.calretro.gs.kdyg.ui.illustration;

import android.app.Activity;
import android.view.LayoutInflater;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Every get() call builds a new adapter from the inflater and activity providers, then passes it to
 * membersInjector.injectMembers before returning it.
 */
public final class BaseIllustrationAdapter_Factory implements Factory<BaseIllustrationAdapter> {
  private final dagger.MembersInjector<BaseIllustrationAdapter> membersInjector;
  private final Provider<LayoutInflater> inflaterProvider;
  private final Provider<Activity> activityProvider;

  private BaseIllustrationAdapter_Factory(dagger.MembersInjector<BaseIllustrationAdapter> membersInjector,
      Provider<LayoutInflater> inflaterProvider,
      Provider<Activity> activityProvider) {  
    // These asserts run only with Java assertions enabled; otherwise a null argument is stored and
    // fails when get() is called.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert inflaterProvider != null;
    this.inflaterProvider = inflaterProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public final BaseIllustrationAdapter get() {
    // Constructor arguments are fetched first. membersInjector.injectMembers sees the instance only after
    // construction.
    BaseIllustrationAdapter instance = new BaseIllustrationAdapter(inflaterProvider.get(), activityProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<BaseIllustrationAdapter> create(dagger.MembersInjector<BaseIllustrationAdapter> membersInjector,
      Provider<LayoutInflater> inflaterProvider,
      Provider<Activity> activityProvider) {
    return new BaseIllustrationAdapter_Factory(membersInjector, inflaterProvider, activityProvider);
  }
}
