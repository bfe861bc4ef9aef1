package com.calretro.gs.kdyg.ui.collect.article;

/**
 * Each call to get() builds a new adapter and injects its fields, so instances are never shared.
 */
public final class ArticleCollectAdapterFactory implements dagger.internal.Factory<ArticleCollectAdapter> {
  private final dagger.MembersInjector<ArticleCollectAdapter> membersInjector;

  private ArticleCollectAdapterFactory(dagger.MembersInjector<ArticleCollectAdapter> membersInjector) {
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

  public static dagger.internal.Factory<ArticleCollectAdapter> create(
      dagger.MembersInjector<ArticleCollectAdapter> membersInjector) {
    return new ArticleCollectAdapterFactory(membersInjector);
  }
}
