package com.calretro.gs.kdyg.ui.collect.article;

import dagger.MembersInjector;
import dagger.internal.Factory;

/**
 * Each call to get() builds a new adapter and injects its fields, so instances are never shared.
 */
public final class ArticleCollectAdapterFactory implements Factory<ArticleCollectAdapter> {
  private final MembersInjector<ArticleCollectAdapter> membersInjector;

  private ArticleCollectAdapterFactory(MembersInjector<ArticleCollectAdapter> membersInjector) {
    // This is checked only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public ArticleCollectAdapter get() {
    ArticleCollectAdapter adapter = new ArticleCollectAdapter();
    membersInjector.injectMembers(adapter);
    return adapter;
  }

  public static Factory<ArticleCollectAdapter> create(
      MembersInjector<ArticleCollectAdapter> membersInjector) {
    return new ArticleCollectAdapterFactory(membersInjector);
  }
}
