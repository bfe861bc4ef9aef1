/*
 * Supplies SearchArticlePresenter instances: get constructs a new presenter on every call and has
 * the stored members injector set its bus before returning it, so attachView can register with the
 * bus right away.
 */
package com.calretro.gs.kdyg.ui.search.result.article;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class SearchArticlePresenterFactory implements Factory<SearchArticlePresenter> {
  private final MembersInjector<SearchArticlePresenter> membersInjector;

  private SearchArticlePresenterFactory(MembersInjector<SearchArticlePresenter> membersInjector){
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override public SearchArticlePresenter get() {
    SearchArticlePresenter instance = new SearchArticlePresenter();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SearchArticlePresenter> create(MembersInjector<SearchArticlePresenter> membersInjector){
    return new SearchArticlePresenterFactory(membersInjector);
  }
}
