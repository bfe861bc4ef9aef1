/*
 * Fills the fields of a PropIllustrationFragment. injectMembers rejects null, runs the
 * StatusFragment injector for inherited fields, then sets each of the six @Inject fields from its
 * own provider. create is the only way to build one, since the constructor is private, and every
 * constructor argument is asserted non-null.
 */
package com.calretro.gs.kdyg.ui.illustration.prop;

import android.app.Activity;
import android.view.LayoutInflater;

import com.calretro.gs.kdyg.ui.StatusFragment;
import com.calretro.gs.kdyg.ui.illustration.IllustrationCategoryAdapter;
import com.calretro.gs.kdyg.util.AnalyticsHelper;

import javax.inject.Provider;

public final class PropIllustrationFragmentMembersInjector implements dagger.MembersInjector<PropIllustrationFragment> {
  /**
   * Injector for the superclass, so fields declared in StatusFragment are filled before this
   * class's own.
   */
  private final dagger.MembersInjector<StatusFragment> baseInjector;

  private final Provider<PropIllustrationAdapter> adapterProvider;

  private final Provider<PropIllustrationPresenter> presenterProvider;

  private final Provider<LayoutInflater> inflaterProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<IllustrationCategoryAdapter> categoryAdapterProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private PropIllustrationFragmentMembersInjector(
      dagger.MembersInjector<StatusFragment> baseInjector,
      Provider<PropIllustrationAdapter> adapterProvider,
      Provider<PropIllustrationPresenter> presenterProvider,
      Provider<LayoutInflater> inflaterProvider,
      Provider<Activity> activityProvider,
      Provider<IllustrationCategoryAdapter> categoryAdapterProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {  
    // Checked only when Java assertions are enabled; otherwise a null provider surfaces later in
    // injectMembers.
    assert baseInjector != null;
    this.baseInjector = baseInjector;  
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;  
    assert inflaterProvider != null;
    this.inflaterProvider = inflaterProvider;  
    assert activityProvider != null;
    this.activityProvider = activityProvider;  
    assert categoryAdapterProvider != null;
    this.categoryAdapterProvider = categoryAdapterProvider;  
    assert analyticsHelperProvider != null;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public void injectMembers(PropIllustrationFragment instance) {  
    if (instance == null) {
      // Fails at once with a clear message rather than on the first field write.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fields are filled first; the six assignments below follow in a fixed order.
    baseInjector.injectMembers(instance);
    // Each call asks the provider anew, so whether the adapter, presenter and the others are
    // shared with other objects depends on each provider's scope.
    instance.adapter = adapterProvider.get();
    instance.presenter = presenterProvider.get();
    instance.layoutInflater = inflaterProvider.get();
    instance.activity = activityProvider.get();
    instance.categoryAdapter = categoryAdapterProvider.get();
    instance.analyticsHelper = analyticsHelperProvider.get();
  }

  /**
   * Takes the base injector plus one provider per injected field, in the same order the
   * constructor stores them.
   */
  public static dagger.MembersInjector<PropIllustrationFragment> create(
      dagger.MembersInjector<StatusFragment> baseInjector,
      Provider<PropIllustrationAdapter> adapterProvider,
      Provider<PropIllustrationPresenter> presenterProvider,
      Provider<LayoutInflater> inflaterProvider,
      Provider<Activity> activityProvider,
      Provider<IllustrationCategoryAdapter> categoryAdapterProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new PropIllustrationFragmentMembersInjector(baseInjector, adapterProvider, presenterProvider, inflaterProvider, activityProvider, categoryAdapterProvider, analyticsHelperProvider);
  }
}
