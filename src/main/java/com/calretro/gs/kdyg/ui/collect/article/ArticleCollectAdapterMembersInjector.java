/*
 * Fills an article-collection adapter's fields from providers. It first runs the parent adapter
 * type's injector, then asks each provider for the inflater, activity and the two DAOs. A provider
 * is queried on every call, so what each instance receives depends on that provider's scoping.
 */
package com.calretro.gs.kdyg.ui.collect.article;

import android.app.Activity;
import android.view.LayoutInflater;

import com.calretro.gs.kdyg.db.NewArticleDao;
import com.calretro.gs.kdyg.db.ReadArticleDao;
import com.calretro.gs.kdyg.widget.PinnedSectionAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArticleCollectAdapterMembersInjector
    implements MembersInjector<ArticleCollectAdapter> {
  /**
   * Handles the members declared on the parent adapter type, which are injected before this type's
   * own fields.
   */
  private final MembersInjector<PinnedSectionAdapter> membersInjector;
  private final Provider<LayoutInflater> layoutInflaterProvider;
  private final Provider<Activity> activityProvider;
  private final Provider<ReadArticleDao> readArticleDaoProvider;
  private final Provider<NewArticleDao> newArticleDaoProvider;

  private ArticleCollectAdapterMembersInjector(
      MembersInjector<PinnedSectionAdapter> membersInjector,
      Provider<LayoutInflater> layoutInflaterProvider,
      Provider<Activity> activityProvider,
      Provider<ReadArticleDao> readArticleDaoProvider,
      Provider<NewArticleDao> newArticleDaoProvider) {
    // These asserts check for null providers only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert layoutInflaterProvider != null;
    this.layoutInflaterProvider = layoutInflaterProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert readArticleDaoProvider != null;
    this.readArticleDaoProvider = readArticleDaoProvider;
    assert newArticleDaoProvider != null;
    this.newArticleDaoProvider = newArticleDaoProvider;
  }

  @Override
  public void injectMembers(ArticleCollectAdapter instance) {
    // Fails fast with a clear message instead of an NPE deeper in the field writes.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Parent members come first, so every injected field is set by the time this method returns.
    membersInjector.injectMembers(instance);
    instance.inflater = layoutInflaterProvider.get();
    instance.activity = activityProvider.get();
    instance.readArticleDao = readArticleDaoProvider.get();
    instance.newArticleDao = newArticleDaoProvider.get();
  }

  /**
   * Static factory; the constructor is private, so instances are built only through this method.
   */
  public static MembersInjector<ArticleCollectAdapter> create(
      MembersInjector<PinnedSectionAdapter> membersInjector,
      Provider<LayoutInflater> layoutInflaterProvider,
      Provider<Activity> activityProvider,
      Provider<ReadArticleDao> readArticleDaoProvider,
      Provider<NewArticleDao> newArticleDaoProvider) {
    return new ArticleCollectAdapterMembersInjector(
        membersInjector,
        layoutInflaterProvider,
        activityProvider,
        readArticleDaoProvider,
        newArticleDaoProvider);
  }
}
