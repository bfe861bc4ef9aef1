/*
 * Fills the injected fields of a SearchArticleAdapter from the providers handed to create.
 * injectMembers first runs the injector for BaseAdapter, then sets the inflater, activity, time
 * formatter and the two DAOs. It calls get on each provider every time, so each adapter receives
 * whatever its provider currently supplies. SearchArticleAdapterFactory calls it right after
 * constructing an adapter.
 */
package com.calretro.gs.kdyg.ui.search.result.article;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import com.calretro.gs.kdyg.db.NewArticleDao;
import com.calretro.gs.kdyg.db.ReadArticleDao;
import com.calretro.gs.kdyg.util.TimeFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchArticleAdapterMembersInjector implements MembersInjector<SearchArticleAdapter> {
  private final MembersInjector<BaseAdapter> supertypeInjector;
  private final Provider<LayoutInflater> layoutInflaterProvider;
  private final Provider<Activity> activityProvider;
  private final Provider<TimeFormatter> timeFormatterProvider;
  private final Provider<ReadArticleDao> readArticleDaoProvider;
  private final Provider<NewArticleDao> newArticleDaoProvider;

  /**
   * Private so instances come only through create; the asserts reject null providers only when the
   * JVM runs with assertions enabled, otherwise a null provider surfaces as an exception in
   * injectMembers.
   */
  private SearchArticleAdapterMembersInjector(MembersInjector<BaseAdapter> supertypeInjector,
                                              Provider<LayoutInflater> layoutInflaterProvider,
                                              Provider<Activity> activityProvider,
                                              Provider<TimeFormatter> timeFormatterProvider,
                                              Provider<ReadArticleDao> readArticleDaoProvider,
                                              Provider<NewArticleDao> newArticleDaoProvider){
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert layoutInflaterProvider != null;
    this.layoutInflaterProvider = layoutInflaterProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert timeFormatterProvider != null;
    this.timeFormatterProvider = timeFormatterProvider;
    assert readArticleDaoProvider != null;
    this.readArticleDaoProvider = readArticleDaoProvider;
    assert newArticleDaoProvider != null;
    this.newArticleDaoProvider = newArticleDaoProvider;
  }

  @Override public void injectMembers(SearchArticleAdapter instance) {
    // A null adapter fails here with a clear message rather than at the first field write.
    if (instance == null){
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype injector runs first, so BaseAdapter's members are set before the adapter's
    // own.
    supertypeInjector.injectMembers(instance);
    instance.layoutInflater = layoutInflaterProvider.get();
    instance.activity = activityProvider.get();
    instance.timeFormatter = timeFormatterProvider.get();
    // These two DAOs back the read and new records the adapter writes on a click and reads when
    // colouring titles.
    instance.readArticleDao = readArticleDaoProvider.get();
    instance.newArticleDao = newArticleDaoProvider.get();
  }

  /**
   * Static entry point that wraps the six arguments in a new injector.
   */
  public static MembersInjector<SearchArticleAdapter> create(MembersInjector<BaseAdapter> supertypeInjector,
                                                             Provider<LayoutInflater> layoutInflaterProvider,
                                                             Provider<Activity> activityProvider,
                                                             Provider<TimeFormatter> timeFormatterProvider,
                                                             Provider<ReadArticleDao> readArticleDaoProvider,
                                                             Provider<NewArticleDao> newArticleDaoProvider){
    return new SearchArticleAdapterMembersInjector(supertypeInjector, layoutInflaterProvider, activityProvider, timeFormatterProvider, readArticleDaoProvider, newArticleDaoProvider);
  }
}
