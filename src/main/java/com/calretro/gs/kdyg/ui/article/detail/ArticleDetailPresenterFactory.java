/*
 * Dagger factory that builds a new ArticleDetailPresenter on every get call and injects its fields
 * before returning it, so callers never receive an uninjected instance.
 */
package com.calretro.gs.kdyg.ui.article.detail;

public final class ArticleDetailPresenterFactory implements dagger.internal.Factory<ArticleDetailPresenter> {
  private final dagger.MembersInjector<ArticleDetailPresenter> membersInjector;

  @Override
  public final ArticleDetailPresenter get() {
    // Construction takes no arguments; every dependency arrives through the members injector.
    ArticleDetailPresenter instance = new ArticleDetailPresenter();
    membersInjector.injectMembers(instance);
    return instance;
  }

  private ArticleDetailPresenterFactory(dagger.MembersInjector<ArticleDetailPresenter> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  public static dagger.internal.Factory<ArticleDetailPresenter> create(dagger.MembersInjector<ArticleDetailPresenter> membersInjector) {    return new ArticleDetailPresenterFactory(membersInjector);
  }

}
