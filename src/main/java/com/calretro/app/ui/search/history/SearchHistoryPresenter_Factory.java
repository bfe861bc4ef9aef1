/*
 * Builds a SearchHistoryPresenter on each get() call: it takes a SearchDao from the provider,
 * passes it to the constructor, then runs the members injector on the new instance. The
 * constructor is private, so the factory can only be obtained through the static create.
 */
package com.calretro.app.ui.search.history;

import com.calretro.gs.kdyg.db.SearchDao;

import javax.inject.Provider;

public final class SearchHistoryPresenter_Factory implements dagger.internal.Factory<SearchHistoryPresenter> {
  private final dagger.MembersInjector<SearchHistoryPresenter> membersInjector;
  private final Provider<SearchDao> searchDaoProvider;

  @Override
  public SearchHistoryPresenter get() {
    // Each call makes a new presenter and asks the provider again, and nothing here is cached.
    SearchHistoryPresenter presenter = new SearchHistoryPresenter(searchDaoProvider.get());
    // Field injection runs after construction, so members set here can't be used inside the
    // constructor.
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  private SearchHistoryPresenter_Factory(
      dagger.MembersInjector<SearchHistoryPresenter> membersInjector,
		  Provider<SearchDao> searchDaoProvider) {
    // These checks run only when JVM assertions are enabled. Otherwise a null is stored and fails
    // later, in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert searchDaoProvider != null;
    this.searchDaoProvider = searchDaoProvider;
  }

  /**
   * Creates a new SearchHistoryPresenter and injects its members.
   */
  private SearchHistoryPresenter createPresenter() {
    SearchHistoryPresenter presenter = new SearchHistoryPresenter(searchDaoProvider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static dagger.internal.Factory<SearchHistoryPresenter> create(
      dagger.MembersInjector<SearchHistoryPresenter> membersInjector,
	  Provider<SearchDao> searchDaoProvider) {
    return new SearchHistoryPresenter_Factory(
        membersInjector, searchDaoProvider);
  }
}
