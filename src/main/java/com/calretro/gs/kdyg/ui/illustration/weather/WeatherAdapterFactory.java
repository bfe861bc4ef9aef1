/*
 * Supplies WeatherIllustrationAdapter instances to the dependency graph. Each get call builds a
 * fresh adapter with its no-argument constructor, then passes it to the stored members injector to
 * fill its injected fields before returning it.
 */
package com.calretro.gs.kdyg.ui.illustration.weather;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class WeatherAdapterFactory implements Factory<WeatherIllustrationAdapter> {
  private final MembersInjector<WeatherIllustrationAdapter> membersInjector;

  @Override
  public final WeatherIllustrationAdapter get() {
    return newInstance();
  }

  private WeatherAdapterFactory(MembersInjector<WeatherIllustrationAdapter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  /**
   * The adapter is returned only after injectMembers has set its inflater and activity, which
   * getView relies on.
   */
  private WeatherIllustrationAdapter newInstance() {
    WeatherIllustrationAdapter instance = new WeatherIllustrationAdapter();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<WeatherIllustrationAdapter> create(
      MembersInjector<WeatherIllustrationAdapter> membersInjector) {
    return new WeatherAdapterFactory(membersInjector);
  }
}
