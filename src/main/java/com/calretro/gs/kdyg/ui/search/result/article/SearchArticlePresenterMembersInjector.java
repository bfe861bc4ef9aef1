/*
 * Injects a SearchArticlePresenter's bus after running the injector for BasePresenter, taking a
 * fresh value from the bus provider on each call. create is the only way to build one, and a null
 * presenter is rejected with a NullPointerException.
 */
package com.calretro.gs.kdyg.ui.search.result.article;

import com.calretro.gs.kdyg.ui.BasePresenter;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchArticlePresenterMembersInjector implements MembersInjector<SearchArticlePresenter> {
  private final MembersInjector<BasePresenter<SearchArticleView>> supertypeInjector;
  private final Provider<Bus> busProvider;

  private SearchArticlePresenterMembersInjector(MembersInjector<BasePresenter<SearchArticleView>> supertypeInjector,
                                                Provider<Bus> busProvider){
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  @Override public void injectMembers(SearchArticlePresenter instance) {
    if (instance == null){
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The bus must be set before attachView, which registers the presenter on it.
    instance.bus = busProvider.get();
  }

  public static MembersInjector<SearchArticlePresenter> create(MembersInjector<BasePresenter<SearchArticleView>> supertypeInjector,
                                                               Provider<Bus> busProvider){
    return new SearchArticlePresenterMembersInjector(supertypeInjector, busProvider);
  }
}
