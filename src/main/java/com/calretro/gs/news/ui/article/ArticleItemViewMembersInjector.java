/*
 * Fills an ArticleItemView's injected fields: the RelativeLayout base injector runs first, then
 * each of the four providers supplies one value stored in the matching field. create is the only
 * way to build one, and the constructor's asserts check that no argument is null when assertions
 * are enabled. The view itself calls this through the application component at the end of its
 * constructor, so all four fields are set before the view can be attached or given a post.
 */
package com.calretro.gs.news.ui.article;

import android.widget.RelativeLayout;

import dagger.MembersInjector;

import com.calretro.gs.kdyg.db.NewArticleDao;
import com.calretro.gs.kdyg.db.ReadArticleDao;
import com.calretro.gs.kdyg.util.TimeFormatter;
import com.squareup.otto.Bus;

import javax.inject.Provider;

public final class ArticleItemViewMembersInjector implements MembersInjector<ArticleItemView> {
  private final MembersInjector<RelativeLayout> baseInjector;
  private final Provider<ReadArticleDao> readArticleDaoProvider;
  private final Provider<NewArticleDao> newArticleDaoProvider;
  private final Provider<Bus> eventBusProvider;
  private final Provider<TimeFormatter> timeFormatterProvider;

  private ArticleItemViewMembersInjector(MembersInjector<RelativeLayout> baseInjector, Provider<ReadArticleDao> readArticleDaoProvider, Provider<NewArticleDao> newArticleDaoProvider, Provider<Bus> eventBusProvider, Provider<TimeFormatter> timeFormatterProvider) {  
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert readArticleDaoProvider != null;
    this.readArticleDaoProvider = readArticleDaoProvider;
    assert newArticleDaoProvider != null;
    this.newArticleDaoProvider = newArticleDaoProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert timeFormatterProvider != null;
    this.timeFormatterProvider = timeFormatterProvider;
  }

  @Override
  public void injectMembers(ArticleItemView instance) {
    // A null view fails here with an explicit message instead of at the first field write below.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    // Each provider is asked once per injected view, so whether rows share a DAO or bus instance
    // depends on how those providers are scoped.
    instance.readArticleDao = readArticleDaoProvider.get();
    instance.newArticleDao = newArticleDaoProvider.get();
    instance.eventBus = eventBusProvider.get();
    instance.timeFormatter = timeFormatterProvider.get();
  }

  public static MembersInjector<ArticleItemView> create(MembersInjector<RelativeLayout> baseInjector, Provider<ReadArticleDao> readArticleDaoProvider, Provider<NewArticleDao> newArticleDaoProvider, Provider<Bus> eventBusProvider, Provider<TimeFormatter> timeFormatterProvider) {    return new ArticleItemViewMembersInjector(baseInjector, readArticleDaoProvider, newArticleDaoProvider, eventBusProvider, timeFormatterProvider);
  }
}
