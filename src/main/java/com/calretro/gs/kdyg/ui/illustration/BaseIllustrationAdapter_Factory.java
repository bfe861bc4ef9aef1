package com.calretro.gs.kdyg.ui.illustration;

import android.app.Activity;
import android.view.LayoutInflater;

import b.a.d_2;

import javax.inject.Provider;

/**
 * Every a() call builds a new adapter from the inflater and activity providers, then passes it to
 * membersInjector.a before returning it.
 */
public final class BaseIllustrationAdapter_Factory implements d_2<BaseIllustrationAdapter> {
  private final b.d_2<BaseIllustrationAdapter> membersInjector;
  private final Provider<LayoutInflater> inflaterProvider;
  private final Provider<Activity> activityProvider;

  private BaseIllustrationAdapter_Factory(b.d_2<BaseIllustrationAdapter> membersInjector,
      Provider<LayoutInflater> inflaterProvider,
      Provider<Activity> activityProvider) {  
    // These asserts run only with Java assertions enabled; otherwise a null argument is stored and
    // fails when a() is called.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert inflaterProvider != null;
    this.inflaterProvider = inflaterProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public final BaseIllustrationAdapter a() {
    // Constructor arguments are fetched first. membersInjector.a sees the instance only after
    // construction.
    BaseIllustrationAdapter instance = new BaseIllustrationAdapter(inflaterProvider.get(), activityProvider.get());
    membersInjector.a(instance);
    return instance;
  }

  private static d_2<BaseIllustrationAdapter> create(b.d_2<BaseIllustrationAdapter> membersInjector,
      Provider<LayoutInflater> inflaterProvider,
      Provider<Activity> activityProvider) {
    return new BaseIllustrationAdapter_Factory(membersInjector, inflaterProvider, activityProvider);
  }
}
