/*
 * Fills a detail fragment's injected fields: the StatusFragment injector runs first for the
 * inherited members, then the adapter, presenter and activity are each taken from their own
 * Provider and assigned directly. Instances come only from create, since the constructor is
 * private, and each keeps its four sources for reuse on every injection.
 */
package com.calretro.gs.kdyg.ui.illustration.barrier;

import android.app.Activity;

import com.calretro.gs.kdyg.ui.StatusFragment;

import javax.inject.Provider;

public final class BarrierIllustrationDetailFragmentInjector
    implements dagger.MembersInjector<BarrierIllustrationDetailFragment> {
  private final dagger.MembersInjector<StatusFragment> baseMembersInjector;

  private final Provider<BarrierIllustrationDetailAdapter> adapterProvider;

  private final Provider<BarrierIllustrationDetailPresenter> presenterProvider;

  private final Provider<Activity> activityProvider;

  private BarrierIllustrationDetailFragmentInjector(
      dagger.MembersInjector<StatusFragment> baseMembersInjector,
      Provider<BarrierIllustrationDetailAdapter> adapterProvider,
      Provider<BarrierIllustrationDetailPresenter> presenterProvider,
      Provider<Activity> activityProvider) {
    // These checks run only when the JVM has assertions enabled; otherwise a null source is stored
    // and fails later, at its first use in injectMembers.
    assert baseMembersInjector != null;
    this.baseMembersInjector = baseMembersInjector;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public void injectMembers(BarrierIllustrationDetailFragment instance) {
    // A null fragment is rejected before any provider is touched, so no get call runs for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited members are filled first; each provider below is then asked once per injection, so
    // the fragment gets whatever instance that provider returns at that moment.
    baseMembersInjector.injectMembers(instance);
    instance.adapter = adapterProvider.get();
    instance.presenter = presenterProvider.get();
    instance.activity = activityProvider.get();
  }

  public static dagger.MembersInjector<BarrierIllustrationDetailFragment>
      create(
          dagger.MembersInjector<StatusFragment> baseMembersInjector,
          Provider<BarrierIllustrationDetailAdapter> adapterProvider,
          Provider<BarrierIllustrationDetailPresenter> presenterProvider,
          Provider<Activity> activityProvider) {
    return new BarrierIllustrationDetailFragmentInjector(
        baseMembersInjector, adapterProvider, presenterProvider, activityProvider);
  }
}
