/*
 * Fills SearchResultFragment's presenter and activity fields after the StatusFragment injector has
 * run, taking each from its provider. The fields must be package-visible for this direct
 * assignment. The constructor is private, so instances come only through the static create.
 */
package com.calretro.gs.kdyg.ui.search.result;

import android.app.Activity;

import com.calretro.gs.kdyg.ui.StatusFragment;

import javax.inject.Provider;

public final class SearchResultFragment_MembersInjector implements dagger.MembersInjector<SearchResultFragment> {
  private final dagger.MembersInjector<StatusFragment> membersInjector;
  private final Provider<SearchPresenter> presenterProvider;
  private final Provider<Activity> activityProvider;

  @Override
  public void injectMembers(SearchResultFragment instance) {
    // A null fragment fails here before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are injected first, then presenter and activity. Each injection asks
    // every provider again.
    membersInjector.injectMembers(instance);
    // Whether this presenter is shared is up to the provider, and the fragment calls attachView on
    // whatever it gets.
    instance.presenter = presenterProvider.get();
    instance.activity = activityProvider.get();
  }

  private SearchResultFragment_MembersInjector(dagger.MembersInjector<StatusFragment> membersInjector,
      Provider<SearchPresenter> presenterProvider, Provider<Activity> activityProvider) {  
    // These checks run only when JVM assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  public static dagger.MembersInjector<SearchResultFragment> create(dagger.MembersInjector<StatusFragment> membersInjector,
      Provider<SearchPresenter> presenterProvider, Provider<Activity> activityProvider) {  
      return new SearchResultFragment_MembersInjector(membersInjector, presenterProvider, activityProvider);
  }
}
