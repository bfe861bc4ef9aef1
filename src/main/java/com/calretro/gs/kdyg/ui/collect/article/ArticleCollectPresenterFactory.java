/*
 * Builds ArticleCollectPresenter instances for injection. Each get call takes a CollectDao, a
 * PostDao and an event Bus from their providers and constructs a new presenter with them. It then
 * runs the presenter's members injector on that presenter before returning it. Instances come only
 * from the static create method.
 */
package com.calretro.gs.kdyg.ui.collect.article;

import dagger.MembersInjector;
import dagger.internal.Factory;

import com.calretro.gs.kdyg.db.CollectDao;
import com.calretro.gs.kdyg.db.PostDao;
import com.squareup.otto.Bus;

import javax.inject.Provider;

public final class ArticleCollectPresenterFactory implements Factory<ArticleCollectPresenter> {
  private final MembersInjector<ArticleCollectPresenter> presenterInjector;
  private final Provider<CollectDao> collectDaoProvider;
  private final Provider<PostDao> postDaoProvider;
  private final Provider<Bus> eventBusProvider;

  @Override
  public ArticleCollectPresenter get() {
    // Each call builds a new presenter; this factory caches nothing.
    return createPresenter();
  }

  private ArticleCollectPresenterFactory(
      MembersInjector<ArticleCollectPresenter> presenterInjector,
      Provider<CollectDao> collectDaoProvider,
      Provider<PostDao> postDaoProvider,
      Provider<Bus> eventBusProvider) {
    assert presenterInjector != null;
    this.presenterInjector = presenterInjector;
    assert collectDaoProvider != null;
    this.collectDaoProvider = collectDaoProvider;
    assert postDaoProvider != null;
    this.postDaoProvider = postDaoProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  private ArticleCollectPresenter createPresenter() {
    ArticleCollectPresenter instance =
        new ArticleCollectPresenter(
            collectDaoProvider.get(), postDaoProvider.get(), eventBusProvider.get());
    // Constructor injection comes first and members injection second, so any injected fields are
    // set on a presenter that is already fully constructed.
    presenterInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ArticleCollectPresenter> create(
      MembersInjector<ArticleCollectPresenter> presenterInjector,
      Provider<CollectDao> collectDaoProvider,
      Provider<PostDao> postDaoProvider,
      Provider<Bus> eventBusProvider) {
    return new ArticleCollectPresenterFactory(
        presenterInjector, collectDaoProvider, postDaoProvider, eventBusProvider);
  }
}
