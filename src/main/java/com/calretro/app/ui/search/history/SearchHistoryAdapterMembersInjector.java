/*
 * Fills SearchHistoryAdapter's injected fields: injectMembers runs the BaseAdapter injector first,
 * then takes one value from each provider for the activity, inflater, DAO and event bus. The
 * constructor is private, so instances are built through create, which keeps the same argument
 * order.
 */
package com.calretro.app.ui.search.history;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import dagger.MembersInjector;

import com.calretro.gs.kdyg.db.SearchDao;
import com.squareup.otto.Bus;

import javax.inject.Provider;

public final class SearchHistoryAdapterMembersInjector implements MembersInjector<SearchHistoryAdapter> {
  private final MembersInjector<BaseAdapter> baseMembersInjector;

  private final Provider<Activity> activityProvider;

  private final Provider<LayoutInflater> layoutInflaterProvider;

  private final Provider<SearchDao> searchDaoProvider;

  private final Provider<Bus> eventBusProvider;

  private SearchHistoryAdapterMembersInjector(
      MembersInjector<BaseAdapter> baseMembersInjector,
      Provider<Activity> activityProvider,
      Provider<LayoutInflater> layoutInflaterProvider,
      Provider<SearchDao> searchDaoProvider,
      Provider<Bus> eventBusProvider) {
    // These asserts check arguments only when assertions are enabled; otherwise a null provider is
    // stored and fails at injection time.
    assert baseMembersInjector != null;
    this.baseMembersInjector = baseMembersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert layoutInflaterProvider != null;
    this.layoutInflaterProvider = layoutInflaterProvider;
    assert searchDaoProvider != null;
    this.searchDaoProvider = searchDaoProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public void injectMembers(SearchHistoryAdapter instance) {
    if (instance == null) {
      // A null target is rejected before any provider is called, so no provider values are
      // obtained for it.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base injector runs first, so inherited state is in place before the adapter's own fields
    // are set.
    baseMembersInjector.injectMembers(instance);
    // The adapter casts this Activity to SearchActivity when a row is tapped, so the provided
    // activity must be one.
    instance.activity = activityProvider.get();
    instance.layoutInflater = layoutInflaterProvider.get();
    instance.searchDao = searchDaoProvider.get();
    // The adapter posts remaining-count events on this bus, so it must be the same bus the history
    // fragment registers on for those events to reach it.
    instance.eventBus = eventBusProvider.get();
  }

  public static MembersInjector<SearchHistoryAdapter> create(
      MembersInjector<BaseAdapter> baseMembersInjector,
      Provider<Activity> activityProvider,
      Provider<LayoutInflater> layoutInflaterProvider,
      Provider<SearchDao> searchDaoProvider,
      Provider<Bus> eventBusProvider) {
    return new SearchHistoryAdapterMembersInjector(
        baseMembersInjector,
        activityProvider,
        layoutInflaterProvider,
        searchDaoProvider,
        eventBusProvider);
  }
}
