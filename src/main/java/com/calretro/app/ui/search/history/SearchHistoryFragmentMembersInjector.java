/*
 * Fills SearchHistoryFragment's injected fields. injectMembers runs the StatusFragment injector
 * first, then sets the adapter, presenter, inflater and event bus, each from its own provider. The
 * private constructor leaves create as the only way to build an instance, with the same argument
 * order.
 */
package com.calretro.app.ui.search.history;

import android.view.LayoutInflater;

import dagger.MembersInjector;

import com.calretro.gs.kdyg.ui.StatusFragment;
import com.squareup.otto.Bus;

import javax.inject.Provider;

public final class SearchHistoryFragmentMembersInjector implements MembersInjector<SearchHistoryFragment> {
  private final MembersInjector<StatusFragment> baseMembersInjector;

  private final Provider<SearchHistoryAdapter> adapterProvider;

  private final Provider<SearchHistoryPresenter> presenterProvider;

  private final Provider<LayoutInflater> layoutInflaterProvider;

  private final Provider<Bus> eventBusProvider;

  private SearchHistoryFragmentMembersInjector(
      MembersInjector<StatusFragment> baseMembersInjector,
      Provider<SearchHistoryAdapter> adapterProvider,
      Provider<SearchHistoryPresenter> presenterProvider,
      Provider<LayoutInflater> layoutInflaterProvider,
      Provider<Bus> eventBusProvider) {
    // These asserts run only with assertions enabled; otherwise a null provider is stored and
    // fails when injectMembers calls it.
    assert baseMembersInjector != null;
    this.baseMembersInjector = baseMembersInjector;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert layoutInflaterProvider != null;
    this.layoutInflaterProvider = layoutInflaterProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public void injectMembers(SearchHistoryFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base injector goes first, so StatusFragment's fields are set before the fragment's own
    // ones.
    baseMembersInjector.injectMembers(instance);
    // The adapter comes from its provider on each injection; with SearchHistoryAdapterFactory
    // behind it, each call builds a new, fully injected adapter.
    instance.adapter = adapterProvider.get();
    instance.presenter = presenterProvider.get();
    instance.layoutInflater = layoutInflaterProvider.get();
    // The fragment registers on this bus for remaining-count events, so it must be the same bus
    // the adapter posts on.
    instance.eventBus = eventBusProvider.get();
  }

  public static MembersInjector<SearchHistoryFragment> create(
      MembersInjector<StatusFragment> baseMembersInjector,
      Provider<SearchHistoryAdapter> adapterProvider,
      Provider<SearchHistoryPresenter> presenterProvider,
      Provider<LayoutInflater> layoutInflaterProvider,
      Provider<Bus> eventBusProvider) {
    return new SearchHistoryFragmentMembersInjector(
        baseMembersInjector,
        adapterProvider,
        presenterProvider,
        layoutInflaterProvider,
        eventBusProvider);
  }
}
