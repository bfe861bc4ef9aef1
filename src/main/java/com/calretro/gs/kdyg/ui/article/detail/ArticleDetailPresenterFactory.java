package com.calretro.gs.kdyg.ui.article.detail;

public final class ArticleDetailPresenterFactory implements b.a.d_2<ArticleDetailPresenter> {
  private final b.d_2<ArticleDetailPresenter> membersInjector;

  /**
   * Builds a new presenter on every call and fills its fields through membersInjector before
   * returning it.
   */
  @Override
  public final ArticleDetailPresenter a() {
    ArticleDetailPresenter instance = new ArticleDetailPresenter();
    membersInjector.a(instance);
    return instance;
  }

  private ArticleDetailPresenterFactory(b.d_2<ArticleDetailPresenter> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  public static b.a.d_2<ArticleDetailPresenter> create(b.d_2<ArticleDetailPresenter> membersInjector) {    return new ArticleDetailPresenterFactory(membersInjector);
  }

}
