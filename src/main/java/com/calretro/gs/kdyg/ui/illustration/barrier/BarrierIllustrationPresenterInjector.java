/*
 * Fills the category presenter's injected fields: the BasePresenter injector runs first, then the
 * network checker, repository, both DAOs, toast helper and settings are each assigned from their
 * own Provider. Instances come only from create, which stores the seven sources and reuses them
 * for every presenter injected.
 */
package com.calretro.gs.kdyg.ui.illustration.barrier;

import com.calretro.gs.kdyg.repository.DataRepository;
import com.calretro.gs.kdyg.db.BarrierDao;
import com.calretro.gs.kdyg.db.BarrierSectionDao;
import com.calretro.gs.kdyg.ui.BasePresenter;
import com.calretro.gs.kdyg.util.NetworkChecker;
import com.calretro.gs.kdyg.util.SettingsPrefs;
import com.calretro.gs.kdyg.util.ToastUtil;

import javax.inject.Provider;

public final class BarrierIllustrationPresenterInjector
    implements dagger.MembersInjector<BarrierIllustrationPresenter> {
  /**
   * Handles the members declared on BasePresenter typed for this view, so those are set before the
   * presenter's own fields.
   */
  private final dagger.MembersInjector<BasePresenter<BarrierIllustrationView>>
      baseMembersInjector;

  private final Provider<NetworkChecker> networkHelperProvider;

  private final Provider<DataRepository> apiServiceProvider;

  private final Provider<BarrierDao> barrierDaoProvider;

  private final Provider<BarrierSectionDao> barrierSectionDaoProvider;

  private final Provider<ToastUtil> toastHelperProvider;

  private final Provider<SettingsPrefs> preferenceHelperProvider;

  private BarrierIllustrationPresenterInjector(
      dagger.MembersInjector<BasePresenter<BarrierIllustrationView>> baseMembersInjector,
      Provider<NetworkChecker> networkHelperProvider,
      Provider<DataRepository> apiServiceProvider,
      Provider<BarrierDao> barrierDaoProvider,
      Provider<BarrierSectionDao> barrierSectionDaoProvider,
      Provider<ToastUtil> toastHelperProvider,
      Provider<SettingsPrefs> preferenceHelperProvider) {
    // Checked only when assertions are enabled; without them a null provider is stored and fails
    // at its first get during injection.
    assert baseMembersInjector != null;
    this.baseMembersInjector = baseMembersInjector;
    assert networkHelperProvider != null;
    this.networkHelperProvider = networkHelperProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert barrierDaoProvider != null;
    this.barrierDaoProvider = barrierDaoProvider;
    assert barrierSectionDaoProvider != null;
    this.barrierSectionDaoProvider = barrierSectionDaoProvider;
    assert toastHelperProvider != null;
    this.toastHelperProvider = toastHelperProvider;
    assert preferenceHelperProvider != null;
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  @Override
  public void injectMembers(BarrierIllustrationPresenter instance) {
    // A null presenter is rejected before any provider's get is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseMembersInjector.injectMembers(instance);
    // These fields are set only here, after the constructor has run, so the presenter cannot use
    // its repository, DAOs or helpers until injectMembers finishes; the presenter factory calls it
    // right after construction.
    instance.networkHelper = networkHelperProvider.get();
    instance.apiService = apiServiceProvider.get();
    instance.barrierDao = barrierDaoProvider.get();
    instance.barrierSectionDao = barrierSectionDaoProvider.get();
    instance.toastHelper = toastHelperProvider.get();
    instance.preferenceHelper = preferenceHelperProvider.get();
  }

  /**
   * Each argument is a source rather than a value; nothing is fetched from them until
   * injectMembers runs.
   */
  public static dagger.MembersInjector<BarrierIllustrationPresenter>
      create(
          dagger.MembersInjector<BasePresenter<BarrierIllustrationView>> baseMembersInjector,
          Provider<NetworkChecker> networkHelperProvider,
          Provider<DataRepository> apiServiceProvider,
          Provider<BarrierDao> barrierDaoProvider,
          Provider<BarrierSectionDao> barrierSectionDaoProvider,
          Provider<ToastUtil> toastHelperProvider,
          Provider<SettingsPrefs> preferenceHelperProvider) {
    return new BarrierIllustrationPresenterInjector(
        baseMembersInjector,
        networkHelperProvider,
        apiServiceProvider,
        barrierDaoProvider,
        barrierSectionDaoProvider,
        toastHelperProvider,
        preferenceHelperProvider);
  }
}
