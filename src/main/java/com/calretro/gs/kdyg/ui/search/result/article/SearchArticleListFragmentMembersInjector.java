/*
 * Sets a SearchArticleListFragment's presenter and adapter from providers after running the
 * injector for StatusFragment. Each injectMembers call fetches fresh values from both providers. A
 * null fragment throws a NullPointerException before any field is touched.
 */
package com.calretro.gs.kdyg.ui.search.result.article;

import com.calretro.gs.kdyg.ui.StatusFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchArticleListFragmentMembersInjector implements MembersInjector<SearchArticleListFragment> {
  private final MembersInjector<StatusFragment> supertypeInjector;
  private final Provider<SearchArticlePresenter> presenterProvider;
  private final Provider<SearchArticleAdapter> adapterProvider;

  /**
   * Reached only through create; the asserts catch null providers only when assertions are
   * enabled.
   */
  private SearchArticleListFragmentMembersInjector(MembersInjector<StatusFragment> supertypeInjector,
                                                   Provider<SearchArticlePresenter> presenterProvider,
                                                   Provider<SearchArticleAdapter> adapterProvider){
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  @Override public void injectMembers(SearchArticleListFragment instance) {
    if (instance == null){
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // StatusFragment's own members are filled before the presenter and adapter, which the fragment
    // later uses in initViews.
    supertypeInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
    instance.adapter = adapterProvider.get();
  }

  /**
   * Wraps the three arguments in a new injector.
   */
  public static MembersInjector<SearchArticleListFragment> create(MembersInjector<StatusFragment> supertypeInjector,
                                                                  Provider<SearchArticlePresenter> presenterProvider,
                                                                  Provider<SearchArticleAdapter> adapterProvider){
    return new SearchArticleListFragmentMembersInjector(supertypeInjector, presenterProvider, adapterProvider);
  }
}
