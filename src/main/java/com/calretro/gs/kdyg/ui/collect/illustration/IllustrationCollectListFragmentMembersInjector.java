/*
 * Fills the injected fields of an IllustrationCollectListFragment. injectMembers first runs the
 * LazyFragment injector so the inherited fields are set, then assigns presenter, adapter, activity
 * and analyticsHelper from their providers in that order. Each call draws values from the
 * providers again, so injecting the same fragment twice can replace those objects.
 */
package com.calretro.gs.kdyg.ui.collect.illustration;

import android.app.Activity;

import com.calretro.gs.kdyg.ui.LazyFragment;
import com.calretro.gs.kdyg.util.AnalyticsHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IllustrationCollectListFragmentMembersInjector implements MembersInjector<IllustrationCollectListFragment> {
  private final MembersInjector<LazyFragment> supertypeMembersInjector;
  private final Provider<IllustrationCollectPresenter> presenterProvider;
  private final Provider<IllustrationCollectAdapter> adapterProvider;
  private final Provider<Activity> activityProvider;
  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  /**
   * The asserts check the providers only when the JVM runs with assertions enabled; otherwise a
   * null provider shows up later as a NullPointerException inside injectMembers.
   */
  private IllustrationCollectListFragmentMembersInjector(MembersInjector<LazyFragment> supertypeMembersInjector, Provider<IllustrationCollectPresenter> presenterProvider, Provider<IllustrationCollectAdapter> adapterProvider, Provider<Activity> activityProvider, Provider<AnalyticsHelper> analyticsHelperProvider) {  
    assert supertypeMembersInjector != null;
    this.supertypeMembersInjector = supertypeMembersInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert analyticsHelperProvider != null;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public void injectMembers(IllustrationCollectListFragment instance) {  
    // A null target fails at once, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields come first, so the LazyFragment state that its injector sets is already in
    // place before the fragment's own four fields are assigned.
    supertypeMembersInjector.injectMembers(instance);    
    instance.presenter = presenterProvider.get();    
    instance.adapter = adapterProvider.get();    
    instance.activity = activityProvider.get();    
    instance.analyticsHelper = analyticsHelperProvider.get();  
  }

  public static MembersInjector<IllustrationCollectListFragment> create(MembersInjector<LazyFragment> supertypeMembersInjector, Provider<IllustrationCollectPresenter> presenterProvider, Provider<IllustrationCollectAdapter> adapterProvider, Provider<Activity> activityProvider, Provider<AnalyticsHelper> analyticsHelperProvider) {      
      return new IllustrationCollectListFragmentMembersInjector(supertypeMembersInjector, presenterProvider, adapterProvider, activityProvider, analyticsHelperProvider);  
  }
}
