/*
 * Builds SearchIllustrationAdapter instances for the dependency graph. get reads a LayoutInflater
 * and an Activity from their providers and passes them to the constructor. It then runs the
 * members injector on the new adapter before returning it. Since the constructor is private, the
 * static create method is the only way to obtain a factory.
 */
package com.calretro.gs.kdyg.ui.search.result.illustration;

import android.app.Activity;
import android.view.LayoutInflater;

import javax.inject.Provider;

public final class SearchIllustrationAdapterFactory
  implements dagger.internal.Factory
{
  private final dagger.MembersInjector<SearchIllustrationAdapter> membersInjector;
  private final Provider<LayoutInflater> inflaterProvider;
  private final Provider<Activity> activityProvider;

  @Override
  public final Object get()
  {
    SearchIllustrationAdapter instance = new SearchIllustrationAdapter(inflaterProvider.get(), this.activityProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * The asserts reject null providers only when the JVM runs with assertions enabled; otherwise a
   * null shows up later as an exception inside get.
   */
  private SearchIllustrationAdapterFactory(dagger.MembersInjector<SearchIllustrationAdapter> membersInjector, Provider<LayoutInflater> inflaterProvider, Provider<Activity> activityProvider)
  {
    assert (membersInjector != null);
    this.membersInjector = membersInjector;
    assert (inflaterProvider != null);
    this.inflaterProvider = inflaterProvider;
    assert (activityProvider != null);
    this.activityProvider = activityProvider;
  }

  /**
   * Same steps as get().
   */
  private SearchIllustrationAdapter createInstance() {
    SearchIllustrationAdapter instance = new SearchIllustrationAdapter(inflaterProvider.get(), this.activityProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static dagger.internal.Factory<SearchIllustrationAdapter> create(dagger.MembersInjector<SearchIllustrationAdapter> membersInjector, Provider<LayoutInflater> inflaterProvider, Provider<Activity> activityProvider)
  {
    return new SearchIllustrationAdapterFactory(membersInjector, inflaterProvider, activityProvider);
  }
}
