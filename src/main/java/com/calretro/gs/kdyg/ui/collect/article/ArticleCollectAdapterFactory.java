package com.calretro.gs.kdyg.ui.collect.article;

/**
 * Each call to a() builds a new adapter and injects its fields, so instances are never shared.
 */
public final class ArticleCollectAdapterFactory implements b.a.d_2<ArticleCollectAdapter> {
  private final b.d_2<ArticleCollectAdapter> membersInjector;

  private ArticleCollectAdapterFactory(b.d_2<ArticleCollectAdapter> membersInjector) {
    // This is checked only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public ArticleCollectAdapter a() {
    ArticleCollectAdapter adapter = new ArticleCollectAdapter();
    membersInjector.a(adapter);
    return adapter;
  }

  public static b.a.d_2<ArticleCollectAdapter> create(
      b.d_2<ArticleCollectAdapter> membersInjector) {
    return new ArticleCollectAdapterFactory(membersInjector);
  }
}
