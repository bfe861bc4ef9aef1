/*
 * Injects a SplashActivity in two steps: first its base-class fields through the given
 * BaseActivity injector, then a presenter taken from the provider. Instances come only from
 * create, because the constructor is private.
 */
package com.calretro.gs.kdyg.ui.splash;

import com.calretro.gs.kdyg.ui.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final MembersInjector<BaseActivity> baseMembersInjector;
  private final Provider<SplashPresenter> presenterProvider;

  private SplashActivity_MembersInjector(MembersInjector<BaseActivity> baseMembersInjector,
                                Provider<SplashPresenter> presenterProvider) {
    assert baseMembersInjector != null;
    this.baseMembersInjector = baseMembersInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // A null target is rejected before any injection is attempted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseMembersInjector.injectMembers(instance);
    // The provider decides whether this is a new presenter or a shared one.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<SplashActivity> create(
      MembersInjector<BaseActivity> baseMembersInjector, Provider<SplashPresenter> presenterProvider) {
    return new SplashActivity_MembersInjector(baseMembersInjector, presenterProvider);
  }
}
