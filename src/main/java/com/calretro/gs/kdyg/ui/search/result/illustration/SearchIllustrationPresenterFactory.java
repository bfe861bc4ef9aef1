/*
 * Creates SearchIllustrationPresenter for the dependency graph. get calls the no-argument
 * constructor, then lets the members injector fill the DAO, bus and base fields before returning
 * the presenter. Instances come only through the static create method, which wraps the given
 * injector.
 */
package com.calretro.gs.kdyg.ui.search.result.illustration;

public final class SearchIllustrationPresenterFactory
  implements dagger.internal.Factory
{
  private final dagger.MembersInjector<SearchIllustrationPresenter> membersInjector;

  @Override
  public final Object get()
  {
    SearchIllustrationPresenter instance = new SearchIllustrationPresenter();
    membersInjector.injectMembers(instance);
    return instance;
  }

  private SearchIllustrationPresenterFactory(dagger.MembersInjector<SearchIllustrationPresenter> membersInjector)
  {
    // The assert is checked only when assertions are enabled.
    assert (membersInjector != null);
    this.membersInjector = membersInjector;
  }

  /**
   * Same steps as get().
   */
  private SearchIllustrationPresenter createInstance() {
    SearchIllustrationPresenter instance = new SearchIllustrationPresenter();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static dagger.internal.Factory<SearchIllustrationPresenter> create(dagger.MembersInjector<SearchIllustrationPresenter> membersInjector)
  {
    return new SearchIllustrationPresenterFactory(membersInjector);
  }
}
