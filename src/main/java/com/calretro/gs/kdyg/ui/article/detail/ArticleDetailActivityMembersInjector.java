/*
 * Dagger members injector for the article detail activity. It runs the base activity's injector
 * first and then sets the presenter field from its provider. Because the constructor is private,
 * create is the only way to build one.
 */
package com.calretro.gs.kdyg.ui.article.detail;

import com.calretro.gs.kdyg.ui.BaseSwipeBackActivity;

import javax.inject.Provider;

public final class ArticleDetailActivityMembersInjector implements dagger.MembersInjector<ArticleDetailActivity> {
  private final dagger.MembersInjector<BaseSwipeBackActivity> supertypeInjector;
  private final Provider<ArticleDetailPresenter> presenterProvider;

  @Override
  public final void injectMembers(ArticleDetailActivity instance) {
    // A null target is rejected before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Calls the provider on each injection; whether that yields a shared presenter depends on the
    // provider.
    instance.presenter = presenterProvider.get();
  }

  private ArticleDetailActivityMembersInjector(
      dagger.MembersInjector<BaseSwipeBackActivity> supertypeInjector, Provider<ArticleDetailPresenter> presenterProvider) {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<ArticleDetailActivity> create(dagger.MembersInjector<BaseSwipeBackActivity> supertypeInjector, Provider<ArticleDetailPresenter> presenterProvider) {  
      return new ArticleDetailActivityMembersInjector(supertypeInjector, presenterProvider);
  }
}
