/*
 * Fills MoreFragment's three injected fields. injectMembers first runs the StatusFragment injector
 * for the inherited fields, then takes one value from each provider. The provider decides whether
 * get() returns a shared object or a new one. create is the only way to build this injector.
 */
package com.calretro.gs.kdyg.ui.more;

import android.app.Activity;

import com.calretro.gs.kdyg.util.AnalyticsHelper;
import com.calretro.gs.kdyg.ui.StatusFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MoreFragment_MembersInjector implements MembersInjector<MoreFragment> {
  private final MembersInjector<StatusFragment> parentInjector;
  private final Provider<MorePresenter> presenterProvider;
  private final Provider<Activity> activityProvider;
  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  /**
   * A null instance throws before any provider is asked for a value.
   */
  @Override public void injectMembers(MoreFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The parent injector runs first, so the base-class fields are set before the subclass fields.
    parentInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
    instance.activity = activityProvider.get();
    instance.analyticsHelper = analyticsHelperProvider.get();
  }

  public static MembersInjector<MoreFragment> create(
      MembersInjector<StatusFragment> parentInjector,
      Provider<MorePresenter> presenterProvider,
      Provider<Activity> activityProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new MoreFragment_MembersInjector(parentInjector, presenterProvider, activityProvider, analyticsHelperProvider);
  }

  private MoreFragment_MembersInjector(
      MembersInjector<StatusFragment> parentInjector,
      Provider<MorePresenter> presenterProvider,
      Provider<Activity> activityProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    // These checks run only when assertions are enabled. Otherwise a null provider fails later, on
    // the first injectMembers.
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert analyticsHelperProvider != null;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }
}
