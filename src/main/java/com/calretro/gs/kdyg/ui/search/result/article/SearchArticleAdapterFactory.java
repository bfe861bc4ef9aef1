/*
 * Builds SearchArticleAdapter instances for the dependency graph: get creates a new adapter on
 * each call and has the stored members injector fill its fields before returning it, so callers
 * receive an adapter whose dependencies are already set.
 */
package com.calretro.gs.kdyg.ui.search.result.article;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class SearchArticleAdapterFactory implements Factory<SearchArticleAdapter> {
  private final MembersInjector<SearchArticleAdapter> membersInjector;

  private SearchArticleAdapterFactory(MembersInjector<SearchArticleAdapter> membersInjector){
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override public SearchArticleAdapter get() {
    SearchArticleAdapter instance = new SearchArticleAdapter();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SearchArticleAdapter> create(MembersInjector<SearchArticleAdapter> membersInjector){
    return new SearchArticleAdapterFactory(membersInjector);
  }
}
