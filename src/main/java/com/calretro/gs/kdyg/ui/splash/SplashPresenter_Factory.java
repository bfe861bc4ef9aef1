/*
 * Builds a new SplashPresenter on every get by calling the no-argument constructor and then
 * filling its fields through the given members injector. Instances of the factory come only from
 * create.
 */
package com.calretro.gs.kdyg.ui.splash;

import dagger.MembersInjector;

import dagger.internal.Factory;

public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
  private final MembersInjector<SplashPresenter> membersInjector;

  private SplashPresenter_Factory(MembersInjector<SplashPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public SplashPresenter get() {
    return createPresenter();
  }

  private SplashPresenter createPresenter() {
    SplashPresenter instance = new SplashPresenter();
    // The fields are all unset until this call, so the instance must not be used before it.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SplashPresenter> create(MembersInjector<SplashPresenter> membersInjector) {
    return new SplashPresenter_Factory(membersInjector);
  }
}
