/*
 * Produces a new SearchHistoryAdapter on every get(): it calls the no-argument constructor, then
 * fills the injected fields through the members injector before returning, so no caller receives
 * an adapter with empty fields.
 */
package com.calretro.app.ui.search.history;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class SearchHistoryAdapterFactory implements Factory<SearchHistoryAdapter> {
  private final MembersInjector<SearchHistoryAdapter> adapterMembersInjector;

  private SearchHistoryAdapterFactory(MembersInjector<SearchHistoryAdapter> adapterMembersInjector) {
    assert adapterMembersInjector != null;
    this.adapterMembersInjector = adapterMembersInjector;
  }

  @Override
  public SearchHistoryAdapter get() {
    SearchHistoryAdapter instance = new SearchHistoryAdapter();
    // Without this step the adapter's activity, inflater, DAO and bus would all be null.
    adapterMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SearchHistoryAdapter> create(MembersInjector<SearchHistoryAdapter> adapterMembersInjector) {
    return new SearchHistoryAdapterFactory(adapterMembersInjector);
  }
}
