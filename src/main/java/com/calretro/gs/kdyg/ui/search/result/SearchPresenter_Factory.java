package com.calretro.gs.kdyg.ui.search.result;

/**
 * Builds SearchPresenter with its no-arg constructor, then injects its fields.
 */
public final class SearchPresenter_Factory implements b.a.d_2<SearchPresenter> {
  private final b.d_2<SearchPresenter> membersInjector;

  @Override
  public SearchPresenter a() {
    // Every call returns a new presenter. Its fields stay null until membersInjector has run.
    SearchPresenter presenter = new SearchPresenter();
    membersInjector.a(presenter);
    return presenter;
  }

  private SearchPresenter_Factory(b.d_2<SearchPresenter> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  /**
   * Creates a new SearchPresenter and injects its members.
   */
  private SearchPresenter createInstance() {
    SearchPresenter presenter = new SearchPresenter();
    membersInjector.a(presenter);
    return presenter;
  }

  public static b.a.d_2<SearchPresenter> create(b.d_2<SearchPresenter> membersInjector) {  
      return new SearchPresenter_Factory(membersInjector);
  }
}
