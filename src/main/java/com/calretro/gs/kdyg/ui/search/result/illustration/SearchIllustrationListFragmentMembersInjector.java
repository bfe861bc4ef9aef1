/*
 * Fills the injected fields of a SearchIllustrationListFragment. injectMembers first runs the
 * parent injector for the StatusFragment part, then sets presenter and adapter from their
 * providers, so base-class fields are in place before the fragment's own. A null target throws a
 * NullPointerException before any provider is read. Since the constructor is private, the static
 * create method is the way to build one.
 */
package com.calretro.gs.kdyg.ui.search.result.illustration;

import com.calretro.gs.kdyg.ui.StatusFragment;

import javax.inject.Provider;

public final class SearchIllustrationListFragmentMembersInjector
  implements dagger.MembersInjector
{
  private final dagger.MembersInjector<StatusFragment> parentInjector;
  private final Provider<SearchIllustrationPresenter> presenterProvider;
  private final Provider<SearchIllustrationAdapter> adapterProvider;

  @Override
  public final void injectMembers(Object o)
  {
    // The cast comes before the null check. Casting null succeeds, so a null still reaches the
    // explicit throw, while an object of another type fails here with a ClassCastException.
    SearchIllustrationListFragment fragment = (SearchIllustrationListFragment) o;
    if (fragment == null)
      throw new NullPointerException("Cannot inject members into a null reference");
    this.parentInjector.injectMembers(fragment);
    fragment.presenter = this.presenterProvider.get();
    fragment.adapter = this.adapterProvider.get();
  }

  private SearchIllustrationListFragmentMembersInjector(dagger.MembersInjector<StatusFragment> parentInjector, Provider<SearchIllustrationPresenter> presenterProvider, Provider<SearchIllustrationAdapter> adapterProvider)
  {
    // The asserts catch null providers only when assertions are enabled.
    assert (parentInjector != null);
    this.parentInjector = parentInjector;
    assert (presenterProvider != null);
    this.presenterProvider = presenterProvider;
    assert (adapterProvider != null);
    this.adapterProvider = adapterProvider;
  }

  /**
   * Same steps as injectMembers(), with a typed argument.
   */
  private void injectFields(SearchIllustrationListFragment fragment) {
    if (fragment == null)
      throw new NullPointerException("Cannot inject members into a null reference");
    parentInjector.injectMembers(fragment);
    fragment.presenter = presenterProvider.get();
    fragment.adapter = adapterProvider.get();
  }

  public static dagger.MembersInjector<SearchIllustrationListFragment> create(dagger.MembersInjector<StatusFragment> parentInjector, Provider<SearchIllustrationPresenter> presenterProvider, Provider<SearchIllustrationAdapter> adapterProvider)
  {
    return new SearchIllustrationListFragmentMembersInjector(parentInjector, presenterProvider, adapterProvider);
  }
}
