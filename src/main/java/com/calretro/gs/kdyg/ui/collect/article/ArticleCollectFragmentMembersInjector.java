/*
 * Fills the injected fields of an ArticleCollectFragment. It first runs the StatusFragment
 * injector so the base-class fields are set, then assigns the adapter, presenter and analytics
 * helper fields from their three providers. Instances come only from the static create method,
 * which hands the four collaborators to the private constructor.
 */
package com.calretro.gs.kdyg.ui.collect.article;

import dagger.MembersInjector;

import com.calretro.gs.kdyg.ui.StatusFragment;
import com.calretro.gs.kdyg.util.AnalyticsHelper;

import javax.inject.Provider;

public final class ArticleCollectFragmentMembersInjector implements MembersInjector<ArticleCollectFragment> {
  private final MembersInjector<StatusFragment> baseInjector;
  private final Provider<ArticleCollectAdapter> adapterProvider;
  private final Provider<ArticleCollectPresenter> presenterProvider;
  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  @Override
  public void injectMembers(ArticleCollectFragment instance) {
    // A null target fails at once with a NullPointerException, before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled first, then the subclass fields, in the order the assignments
    // below are written.
    baseInjector.injectMembers(instance);
    instance.adapter = adapterProvider.get();
    instance.presenter = presenterProvider.get();
    instance.analyticsHelper = analyticsHelperProvider.get();
  }

  private ArticleCollectFragmentMembersInjector(
      MembersInjector<StatusFragment> baseInjector,
      Provider<ArticleCollectAdapter> adapterProvider,
      Provider<ArticleCollectPresenter> presenterProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert analyticsHelperProvider != null;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  public static MembersInjector<ArticleCollectFragment> create(
      MembersInjector<StatusFragment> baseInjector,
      Provider<ArticleCollectAdapter> adapterProvider,
      Provider<ArticleCollectPresenter> presenterProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new ArticleCollectFragmentMembersInjector(
        baseInjector, adapterProvider, presenterProvider, analyticsHelperProvider);
  }

}
