/*
 * Fills the injectable fields of an ArticleListFragment: the StatusFragment part first through the
 * supertype injector, then the presenter, adapter, activity and analytics helper, each taken from
 * its own provider. Instances are made through create, which keeps the providers for later
 * injectMembers calls.
 */
package com.calretro.gs.kdyg.ui.article.list;

import android.app.Activity;

import dagger.MembersInjector;

import com.calretro.gs.kdyg.ui.StatusFragment;
import com.calretro.gs.news.ui.article.ArticleAdapter;
import com.calretro.gs.kdyg.util.AnalyticsHelper;

import javax.inject.Provider;

public final class ArticleListFragmentMembersInjector implements MembersInjector<ArticleListFragment> {
  private final MembersInjector<StatusFragment> supertypeInjector;
  private final Provider<ArticleListPresenter> presenterProvider;
  private final Provider<ArticleAdapter> adapterProvider;
  private final Provider<Activity> activityProvider;
  private final Provider<AnalyticsHelper> helperProvider;

  @Override
  public void injectMembers(ArticleListFragment instance) {
    // A null fragment is rejected with an exception before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are set before this class's own fields.
    supertypeInjector.injectMembers(instance);
    // Each call asks every provider again, so whether the same objects are shared depends on how
    // each provider is bound.
    instance.presenter = presenterProvider.get();
    instance.adapter = adapterProvider.get();
    instance.activity = activityProvider.get();
    instance.helper = helperProvider.get();
  }

  private ArticleListFragmentMembersInjector(MembersInjector<StatusFragment> supertypeInjector,                                          Provider<ArticleListPresenter> presenterProvider,                                          Provider<ArticleAdapter> adapterProvider,                                          Provider<Activity> activityProvider,                                          Provider<AnalyticsHelper> helperProvider) {  
    // These asserts check for null providers only when Java assertions are enabled; otherwise a
    // null is stored as is.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;  
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;  
    assert activityProvider != null;
    this.activityProvider = activityProvider;  
    assert helperProvider != null;
    this.helperProvider = helperProvider;
  }

  /**
   * Static entry point; it passes all five arguments straight to the private constructor.
   */
  public static MembersInjector<ArticleListFragment> create(MembersInjector<StatusFragment> supertypeInjector,                                          Provider<ArticleListPresenter> presenterProvider,                                          Provider<ArticleAdapter> adapterProvider,                                          Provider<Activity> activityProvider,                                          Provider<AnalyticsHelper> helperProvider) {
    return new ArticleListFragmentMembersInjector(supertypeInjector, presenterProvider, adapterProvider, activityProvider, helperProvider);
  }
}
