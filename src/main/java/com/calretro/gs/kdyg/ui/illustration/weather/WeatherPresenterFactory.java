/*
 * Hands a freshly built, fully injected WeatherPresenter to every caller of get(). No instance is
 * kept, so two calls never share a presenter.
 */
package com.calretro.gs.kdyg.ui.illustration.weather;

import dagger.MembersInjector;
import dagger.internal.Factory;

/**
 * Each get() builds a new presenter; its injected fields are still null inside the constructor and
 * are set just after it.
 */
public final class WeatherPresenterFactory implements Factory<WeatherPresenter> {
  private final MembersInjector<WeatherPresenter> membersInjector;

  @Override
  public WeatherPresenter get() {
    WeatherPresenter instance = new WeatherPresenter();
    // Anything the members injector throws propagates out of get(), and the partly injected
    // instance is dropped.
    membersInjector.injectMembers(instance);
    return instance;
  }

  private WeatherPresenterFactory(MembersInjector<WeatherPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  public static Factory<WeatherPresenter> create(MembersInjector<WeatherPresenter> membersInjector) {
    return new WeatherPresenterFactory(membersInjector);
  }
}
