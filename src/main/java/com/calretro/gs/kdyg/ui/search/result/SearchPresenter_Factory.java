/*
 * Supplies SearchPresenter instances: get() calls the no-argument constructor and then the members
 * injector, which fills the injected fields. The constructor is private, so instances come only
 * through the static create.
 */
package com.calretro.gs.kdyg.ui.search.result;

public final class SearchPresenter_Factory implements dagger.internal.Factory<SearchPresenter> {
  private final dagger.MembersInjector<SearchPresenter> membersInjector;

  @Override
  public SearchPresenter get() {
    // A new presenter is made on each call, and its dataRepository, toaster and eventBus stay null
    // until injectMembers returns.
    SearchPresenter presenter = new SearchPresenter();
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  private SearchPresenter_Factory(dagger.MembersInjector<SearchPresenter> membersInjector) {  
    // Checked only when JVM assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  /**
   * Creates a new SearchPresenter and injects its members.
   */
  private SearchPresenter createInstance() {
    SearchPresenter presenter = new SearchPresenter();
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static dagger.internal.Factory<SearchPresenter> create(dagger.MembersInjector<SearchPresenter> membersInjector) {  
      return new SearchPresenter_Factory(membersInjector);
  }
}
