/*
 * Produces an ArticleListPresenter on each get call by constructing a new one and filling its
 * fields through the members injector passed to create; the injector must be non-null when
 * assertions are on.
 */
package com.calretro.gs.kdyg.ui.article.list;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ArticleListPresenterFactory implements Factory<ArticleListPresenter> {
  private final MembersInjector<ArticleListPresenter> membersInjector;

  @Override
  public ArticleListPresenter get() {
    ArticleListPresenter instance = new ArticleListPresenter();
    membersInjector.injectMembers(instance);
    return instance;
  }

  private ArticleListPresenterFactory(MembersInjector<ArticleListPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  public static Factory<ArticleListPresenter> create(MembersInjector<ArticleListPresenter> membersInjector) {
    return new ArticleListPresenterFactory(membersInjector);
  }
}
