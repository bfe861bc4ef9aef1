/*
 * Fills the injected fields of a WeatherIllustrationAdapter. The BaseAdapter injector runs first,
 * then the layout inflater and activity are taken from their providers and written straight into
 * the adapter's package-visible fields. Instances come only from create, since the constructor is
 * private.
 */
package com.calretro.gs.kdyg.ui.illustration.weather;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WeatherAdapterMembersInjector implements MembersInjector<WeatherIllustrationAdapter> {
  private final MembersInjector<BaseAdapter> membersInjector;

  private final Provider<LayoutInflater> layoutInflaterProvider;

  private final Provider<Activity> activityProvider;

  @Override
  public final void injectMembers(WeatherIllustrationAdapter instance) {
    // A null adapter fails with a NullPointerException before the superclass injector or any
    // provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    membersInjector.injectMembers(instance);
    // The providers are asked again on every call, so whether two adapters share an inflater or
    // activity depends on how those providers are scoped.
    instance.layoutInflater = layoutInflaterProvider.get();
    instance.activity = activityProvider.get();
  }

  private WeatherAdapterMembersInjector(MembersInjector<BaseAdapter> membersInjector, 
      Provider<LayoutInflater> layoutInflaterProvider, 
      Provider<Activity> activityProvider) {
    // These asserts check only when assertions are enabled; otherwise a null argument is stored
    // and only surfaces when injectMembers calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert layoutInflaterProvider != null;
    this.layoutInflaterProvider = layoutInflaterProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  public static MembersInjector<WeatherIllustrationAdapter> create(
      MembersInjector<BaseAdapter> membersInjector, 
      Provider<LayoutInflater> layoutInflaterProvider, 
      Provider<Activity> activityProvider) {  
    return new WeatherAdapterMembersInjector(
        membersInjector, 
        layoutInflaterProvider, 
        activityProvider);
  }
}
