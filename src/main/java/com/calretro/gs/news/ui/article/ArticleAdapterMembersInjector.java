/*
 * Sets the seven dependency fields of an ArticleAdapter, each from its own provider, after running
 * the BaseAdapter injector on the same instance. The static create method stores the base injector
 * and the providers once, and injectMembers can then be called for any number of adapters. The
 * fields are assigned directly from this class, so they must stay non-private in ArticleAdapter
 * and visible within this package.
 */
package com.calretro.gs.news.ui.article;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import dagger.MembersInjector;

import com.calretro.gs.kdyg.db.NewArticleDao;
import com.calretro.gs.kdyg.db.ReadArticleDao;
import com.calretro.gs.kdyg.util.SettingsPrefs;
import com.calretro.gs.kdyg.util.TimeFormatter;
import com.squareup.otto.Bus;

import javax.inject.Provider;

/**
 * Fills ArticleAdapter's injected fields from one provider each. Whether adapters share these
 * objects depends on each provider's binding, not on this class.
 */
public final class ArticleAdapterMembersInjector implements MembersInjector<ArticleAdapter> {
  /**
   * Handles members declared on BaseAdapter; the fields assigned in injectMembers belong to
   * ArticleAdapter itself.
   */
  private final MembersInjector<BaseAdapter> baseInjector;
  private final Provider<LayoutInflater> inflaterProvider;
  private final Provider<Activity> activityProvider;
  private final Provider<ReadArticleDao> readArticleDaoProvider;
  private final Provider<NewArticleDao> newArticleDaoProvider;
  private final Provider<SettingsPrefs> settingsPrefsProvider;
  private final Provider<Bus> eventBusProvider;
  private final Provider<TimeFormatter> timeFormatterProvider;

  /**
   * Private, so instances come only from create.
   */
  private ArticleAdapterMembersInjector(MembersInjector<BaseAdapter> baseInjector, Provider<LayoutInflater> inflaterProvider, Provider<Activity> activityProvider, Provider<ReadArticleDao> readArticleDaoProvider, Provider<NewArticleDao> newArticleDaoProvider, Provider<SettingsPrefs> settingsPrefsProvider, Provider<Bus> eventBusProvider, Provider<TimeFormatter> timeFormatterProvider) {  
    // These asserts check only when assertions are enabled with -ea. Without that, a null provider
    // is stored and fails with a NullPointerException on the first injectMembers call.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert inflaterProvider != null;
    this.inflaterProvider = inflaterProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert readArticleDaoProvider != null;
    this.readArticleDaoProvider = readArticleDaoProvider;
    assert newArticleDaoProvider != null;
    this.newArticleDaoProvider = newArticleDaoProvider;
    assert settingsPrefsProvider != null;
    this.settingsPrefsProvider = settingsPrefsProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert timeFormatterProvider != null;
    this.timeFormatterProvider = timeFormatterProvider;
  }

  /**
   * Calling this again on the same adapter overwrites every field with a new get() result.
   */
  @Override
  public void injectMembers(ArticleAdapter instance) {
    if (instance == null) {
      // Thrown explicitly, so a null target fails even when the asserts above are disabled.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are injected first, then this class's own fields.
    baseInjector.injectMembers(instance);
    // Each provider is asked once per injection, in this order. If one throws, the base members
    // and the fields before it stay set, and the later fields keep their old values.
    instance.inflater = inflaterProvider.get();
    instance.activity = activityProvider.get();
    instance.readArticleDao = readArticleDaoProvider.get();
    instance.newArticleDao = newArticleDaoProvider.get();
    instance.settingsPrefs = settingsPrefsProvider.get();
    instance.eventBus = eventBusProvider.get();
    // Last assignment; once it returns, all seven fields hold provider results.
    instance.timeFormatter = timeFormatterProvider.get();
  }

  /**
   * Every provider has a distinct type, so arguments passed in the wrong order do not compile.
   */
  public static MembersInjector<ArticleAdapter> create(MembersInjector<BaseAdapter> baseInjector, Provider<LayoutInflater> inflaterProvider, Provider<Activity> activityProvider, Provider<ReadArticleDao> readArticleDaoProvider, Provider<NewArticleDao> newArticleDaoProvider, Provider<SettingsPrefs> settingsPrefsProvider, Provider<Bus> eventBusProvider, Provider<TimeFormatter> timeFormatterProvider) {    return new ArticleAdapterMembersInjector(baseInjector, inflaterProvider, activityProvider, readArticleDaoProvider, newArticleDaoProvider, settingsPrefsProvider, eventBusProvider, timeFormatterProvider);
  }
}
