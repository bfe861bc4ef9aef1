/*
 * Fills the four injected fields of a WeatherIllustrationFragment, after the StatusFragment
 * injector has set the fields it inherits. Each value is taken from its own provider on every
 * injectMembers call. The fragment's initViews uses the activity, adapter and presenter straight
 * away, so this injection has to complete before that method runs. Instances come only from
 * create.
 */
package com.calretro.gs.kdyg.ui.illustration.weather;

import android.app.Activity;

import dagger.MembersInjector;

import com.calretro.gs.kdyg.ui.StatusFragment;
import com.calretro.gs.kdyg.util.AnalyticsHelper;

import javax.inject.Provider;

public final class WeatherFragmentMembersInjector implements MembersInjector<WeatherIllustrationFragment> {
  private final MembersInjector<StatusFragment> membersInjector;

  private final Provider<Activity> activityProvider;

  private final Provider<WeatherIllustrationAdapter> adapterProvider;

  private final Provider<WeatherPresenter> presenterProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  @Override
  public final void injectMembers(WeatherIllustrationFragment instance) {
    // Null is rejected before the superclass injector or any provider runs, so a failed call
    // leaves nothing half-injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are set before the weather-specific ones, keeping the superclass state in
    // place first.
    membersInjector.injectMembers(instance);
    // Each provider is called once per injection, so a second injectMembers call may hand the
    // fragment different objects, depending on the providers' scopes.
    instance.activity = activityProvider.get();
    instance.adapter = adapterProvider.get();
    instance.presenter = presenterProvider.get();
    instance.analyticsHelper = analyticsHelperProvider.get();
  }

  private WeatherFragmentMembersInjector(MembersInjector<StatusFragment> membersInjector, 
      Provider<Activity> activityProvider, 
      Provider<WeatherIllustrationAdapter> adapterProvider, 
      Provider<WeatherPresenter> presenterProvider, 
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    // Asserts take effect only with assertions enabled; without them a null provider is kept and
    // fails at its first get call.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert analyticsHelperProvider != null;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  public static MembersInjector<WeatherIllustrationFragment> create(
      MembersInjector<StatusFragment> membersInjector, 
      Provider<Activity> activityProvider, 
      Provider<WeatherIllustrationAdapter> adapterProvider, 
      Provider<WeatherPresenter> presenterProvider, 
      Provider<AnalyticsHelper> analyticsHelperProvider) {  
    return new WeatherFragmentMembersInjector(
        membersInjector, 
        activityProvider, 
        adapterProvider, 
        presenterProvider, 
        analyticsHelperProvider);
  }
}
