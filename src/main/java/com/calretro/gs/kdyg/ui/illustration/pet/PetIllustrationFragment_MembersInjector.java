/*
 * Fills a PetIllustrationFragment's injected fields from one members injector for StatusFragment
 * and seven providers. The static create method takes those dependencies and stores them.
 * injectMembers first runs the StatusFragment injector on the same object, then assigns each field
 * from its provider's get(). The fragment's own fields are therefore set only after the inherited
 * ones.
 */
package com.calretro.gs.kdyg.ui.illustration.pet;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;

import com.calretro.gs.kdyg.util.AnalyticsHelper;
import com.calretro.gs.kdyg.ui.StatusFragment;
import com.calretro.gs.kdyg.ui.illustration.IllustrationCategoryAdapter;

import javax.inject.Provider;

public final class PetIllustrationFragment_MembersInjector
    implements dagger.MembersInjector<PetIllustrationFragment> {
  /**
   * Handles the fields PetIllustrationFragment inherits from StatusFragment, so this class assigns
   * only the fragment's own fields.
   */
  private final dagger.MembersInjector<StatusFragment> baseInjector;
  private final Provider<LayoutInflater> layoutInflaterProvider;
  private final Provider<Context> contextProvider;
  private final Provider<Activity> activityProvider;
  private final Provider<PetIllustrationAdapter> adapterProvider;
  private final Provider<PetIllustrationPresenter> presenterProvider;
  /**
   * This one provider feeds three fields, the group, rarity and num category adapters.
   */
  private final Provider<IllustrationCategoryAdapter> categoryAdapterProvider;
  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  @Override
  public final void injectMembers(PetIllustrationFragment petIllustrationFragment) {
    // Fails fast with a NullPointerException before any provider is touched, so no dependency is
    // created for a null target.
    if (petIllustrationFragment == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base injection runs first, so inherited fields are already set when the fragment's own
    // fields are assigned.
    baseInjector.injectMembers(petIllustrationFragment);
    petIllustrationFragment.inflater = layoutInflaterProvider.get();
    petIllustrationFragment.context = contextProvider.get();
    petIllustrationFragment.activity = activityProvider.get();
    petIllustrationFragment.petAdapter = adapterProvider.get();
    petIllustrationFragment.presenter = presenterProvider.get();
    // get() is called separately for each of the three adapter fields. Whether they receive three
    // instances or one shared instance depends on how the provider is scoped, not on this class.
    petIllustrationFragment.petGroupCateAdapter = categoryAdapterProvider.get();
    petIllustrationFragment.petRaritiesAdapter = categoryAdapterProvider.get();
    petIllustrationFragment.petNumsAdapter = categoryAdapterProvider.get();
    petIllustrationFragment.analyticsHelper = analyticsHelperProvider.get();
  }

  private PetIllustrationFragment_MembersInjector(
      dagger.MembersInjector<StatusFragment> baseInjector,
      Provider<LayoutInflater> layoutInflaterProvider,
      Provider<Context> contextProvider,
      Provider<Activity> activityProvider,
      Provider<PetIllustrationAdapter> adapterProvider,
      Provider<PetIllustrationPresenter> presenterProvider,
      Provider<IllustrationCategoryAdapter> categoryAdapterProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    // These asserts run only when the JVM has assertions enabled. Without them a null argument is
    // stored and fails later, at the first injectMembers call that uses it.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert layoutInflaterProvider != null;
    this.layoutInflaterProvider = layoutInflaterProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert categoryAdapterProvider != null;
    this.categoryAdapterProvider = categoryAdapterProvider;
    assert analyticsHelperProvider != null;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  /**
   * The constructor is private, so this static method is the only way to build the injector.
   */
  public static dagger.MembersInjector<PetIllustrationFragment> create(
      dagger.MembersInjector<StatusFragment> baseInjector,
      Provider<LayoutInflater> layoutInflaterProvider,
      Provider<Context> contextProvider,
      Provider<Activity> activityProvider,
      Provider<PetIllustrationAdapter> adapterProvider,
      Provider<PetIllustrationPresenter> presenterProvider,
      Provider<IllustrationCategoryAdapter> categoryAdapterProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new PetIllustrationFragment_MembersInjector(baseInjector, layoutInflaterProvider, contextProvider, activityProvider, adapterProvider, presenterProvider, categoryAdapterProvider, analyticsHelperProvider);
  }
  
}
