/*
 * Fills the category fragment's injected fields: the StatusFragment injector runs first for
 * inherited members, then the presenter, adapter, activity and analytics helper are each assigned
 * from their own Provider. Instances come only from create, which stores the five sources and
 * reuses them for every fragment injected.
 */
package com.calretro.gs.kdyg.ui.illustration.barrier;

import android.app.Activity;

import com.calretro.gs.kdyg.ui.StatusFragment;
import com.calretro.gs.kdyg.util.AnalyticsHelper;

import javax.inject.Provider;

public final class BarrierIllustrationFragmentInjector
    implements dagger.MembersInjector<BarrierIllustrationFragment> {
  private final dagger.MembersInjector<StatusFragment> baseMembersInjector;

  private final Provider<BarrierIllustrationPresenter> presenterProvider;

  private final Provider<BarrierIllustrationAdapter> adapterProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<AnalyticsHelper> helperProvider;

  private BarrierIllustrationFragmentInjector(
      dagger.MembersInjector<StatusFragment> baseMembersInjector,
      Provider<BarrierIllustrationPresenter> presenterProvider,
      Provider<BarrierIllustrationAdapter> adapterProvider,
      Provider<Activity> activityProvider,
      Provider<AnalyticsHelper> helperProvider) {
    // Active only when assertions are enabled; without them a null provider is stored and only
    // fails at its first get inside injectMembers.
    assert baseMembersInjector != null;
    this.baseMembersInjector = baseMembersInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert helperProvider != null;
    this.helperProvider = helperProvider;
  }

  @Override
  public void injectMembers(BarrierIllustrationFragment instance) {
    // A null fragment is rejected before any provider is asked, so no get call runs on its behalf.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseMembersInjector.injectMembers(instance);
    // Each injection calls every provider's get exactly once; whether several fragments share one
    // presenter or adapter depends only on what those providers return.
    instance.presenter = presenterProvider.get();
    instance.adapter = adapterProvider.get();
    instance.activity = activityProvider.get();
    instance.analyticsHelper = helperProvider.get();
  }

  public static dagger.MembersInjector<BarrierIllustrationFragment>
      create(
          dagger.MembersInjector<StatusFragment> baseMembersInjector,
          Provider<BarrierIllustrationPresenter> presenterProvider,
          Provider<BarrierIllustrationAdapter> adapterProvider,
          Provider<Activity> activityProvider,
          Provider<AnalyticsHelper> helperProvider) {
    return new BarrierIllustrationFragmentInjector(
        baseMembersInjector, presenterProvider, adapterProvider, activityProvider, helperProvider);
  }
}
