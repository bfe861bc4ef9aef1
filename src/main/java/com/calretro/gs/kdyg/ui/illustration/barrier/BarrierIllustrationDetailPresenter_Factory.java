/*
 * Builds detail presenters: get passes the current NetworkChecker and DataRepository from their
 * providers to the constructor, then runs the members injector on the new object. Each call to get
 * constructs a new instance, and create is the only way to obtain the factory because its
 * constructor is private.
 */
package com.calretro.gs.kdyg.ui.illustration.barrier;

import com.calretro.gs.kdyg.repository.DataRepository;
import com.calretro.gs.kdyg.util.NetworkChecker;

import javax.inject.Provider;

public final class BarrierIllustrationDetailPresenter_Factory
    implements dagger.internal.Factory<BarrierIllustrationDetailPresenter> {
  private final dagger.MembersInjector<BarrierIllustrationDetailPresenter> membersInjector;

  private final Provider<NetworkChecker> networkHelperProvider;

  private final Provider<DataRepository> apiServiceProvider;

  private BarrierIllustrationDetailPresenter_Factory(
      dagger.MembersInjector<BarrierIllustrationDetailPresenter> membersInjector,
      Provider<NetworkChecker> networkHelperProvider,
      Provider<DataRepository> apiServiceProvider) {
    // Checked only when assertions are enabled; otherwise a null source is kept and fails at the
    // first get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert networkHelperProvider != null;
    this.networkHelperProvider = networkHelperProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public BarrierIllustrationDetailPresenter get() {
    BarrierIllustrationDetailPresenter instance =
        new BarrierIllustrationDetailPresenter(networkHelperProvider.get(), apiServiceProvider.get());
    // Field injection runs after construction, so the constructor cannot read anything this step
    // sets; only the two constructor arguments are available to it.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static dagger.internal.Factory<BarrierIllustrationDetailPresenter> create(
      dagger.MembersInjector<BarrierIllustrationDetailPresenter> membersInjector,
      Provider<NetworkChecker> networkHelperProvider,
      Provider<DataRepository> apiServiceProvider) {
    return new BarrierIllustrationDetailPresenter_Factory(
        membersInjector, networkHelperProvider, apiServiceProvider);
  }
}
