package com.calretro.gs.kdyg.ui.more;

import android.app.Activity;

import com.calretro.gs.kdyg.util.AnalyticsHelper;
import com.calretro.gs.kdyg.ui.StatusFragment;

import javax.inject.Provider;

public final class MoreFragment_MembersInjector implements b.d_2<MoreFragment> {
  private final b.d_2<StatusFragment> parentInjector;
  private final Provider<MorePresenter> presenterProvider;
  private final Provider<Activity> activityProvider;
  private final Provider<AnalyticsHelper> dataStoreProvider;

  @Override public void a(MoreFragment instance) {
    // A null target fails at once instead of being partly injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    parentInjector.a(instance);
    // get() is called on every injection; whether that yields a new object depends on the
    // provider.
    instance.presenter = presenterProvider.get();
    instance.activity = activityProvider.get();
    instance.dataStore = dataStoreProvider.get();
  }

  public static b.d_2<MoreFragment> create(
      b.d_2<StatusFragment> parentInjector,
      Provider<MorePresenter> presenterProvider,
      Provider<Activity> activityProvider,
      Provider<AnalyticsHelper> dataStoreProvider) {
    return new MoreFragment_MembersInjector(parentInjector, presenterProvider, activityProvider, dataStoreProvider);
  }

  private MoreFragment_MembersInjector(
      b.d_2<StatusFragment> parentInjector,
      Provider<MorePresenter> presenterProvider,
      Provider<Activity> activityProvider,
      Provider<AnalyticsHelper> dataStoreProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null provider surfaces as a
    // NullPointerException on first injection.
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert dataStoreProvider != null;
    this.dataStoreProvider = dataStoreProvider;
  }
}
