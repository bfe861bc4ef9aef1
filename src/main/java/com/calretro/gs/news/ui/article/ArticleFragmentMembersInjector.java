/*
 * Injects an ArticleFragment by first applying the LazyFragment injector, then filling six
 * fragment fields from providers, including the adapter and the presenter. create builds one
 * injector holding all seven collaborators, and injectMembers is then called once per fragment
 * instance. The fields are assigned directly, so they cannot be private in ArticleFragment.
 */
package com.calretro.gs.news.ui.article;

import android.app.Activity;

import dagger.MembersInjector;

import com.calretro.gs.kdyg.ui.LazyFragment;
import com.calretro.gs.kdyg.util.AnalyticsHelper;
import com.calretro.gs.kdyg.util.SettingsPrefs;
import com.squareup.otto.Bus;

import javax.inject.Provider;

/**
 * Fills ArticleFragment's injected fields after its LazyFragment members. Every field is set from
 * its provider on each injection.
 */
public final class ArticleFragmentMembersInjector implements MembersInjector<ArticleFragment> {
  private final MembersInjector<LazyFragment> baseInjector;
  private final Provider<Activity> activityProvider;
  private final Provider<ArticleAdapter> adapterProvider;
  private final Provider<ArticlePresenter> presenterProvider;
  private final Provider<AnalyticsHelper> analyticsHelperProvider;
  private final Provider<Bus> eventBusProvider;
  private final Provider<SettingsPrefs> settingsPrefsProvider;

  /**
   * Only create calls this. The asserts run only with -ea enabled; without it, a null provider
   * surfaces as a NullPointerException when injectMembers first reaches it.
   */
  private ArticleFragmentMembersInjector(MembersInjector<LazyFragment> baseInjector, Provider<Activity> activityProvider, Provider<ArticleAdapter> adapterProvider, Provider<ArticlePresenter> presenterProvider, Provider<AnalyticsHelper> analyticsHelperProvider, Provider<Bus> eventBusProvider, Provider<SettingsPrefs> settingsPrefsProvider) {  
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert analyticsHelperProvider != null;
    this.analyticsHelperProvider = analyticsHelperProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert settingsPrefsProvider != null;
    this.settingsPrefsProvider = settingsPrefsProvider;
  }

  @Override
  public void injectMembers(ArticleFragment instance) {
    if (instance == null) {
      // Thrown regardless of whether assertions are enabled.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Runs before the fragment's own fields; if it throws, none of the six fields below are
    // assigned.
    baseInjector.injectMembers(instance);
    instance.activity = activityProvider.get();
    // Whether fragments share one adapter depends on how the ArticleAdapter provider is bound.
    instance.adapter = adapterProvider.get();
    // The presenter comes from its own provider, and nothing here links it to the adapter just
    // assigned.
    instance.presenter = presenterProvider.get();
    instance.analyticsHelper = analyticsHelperProvider.get();
    instance.eventBus = eventBusProvider.get();
    // A provider that throws here or above leaves the earlier fields already assigned.
    instance.settingsPrefs = settingsPrefsProvider.get();
  }

  /**
   * The argument order matches the constructor and the field list, so each provider lands in the
   * field of its own type.
   */
  public static MembersInjector<ArticleFragment> create(MembersInjector<LazyFragment> baseInjector, Provider<Activity> activityProvider, Provider<ArticleAdapter> adapterProvider, Provider<ArticlePresenter> presenterProvider, Provider<AnalyticsHelper> analyticsHelperProvider, Provider<Bus> eventBusProvider, Provider<SettingsPrefs> settingsPrefsProvider) {    return new ArticleFragmentMembersInjector(baseInjector, activityProvider, adapterProvider, presenterProvider, analyticsHelperProvider, eventBusProvider, settingsPrefsProvider);
  }
}
