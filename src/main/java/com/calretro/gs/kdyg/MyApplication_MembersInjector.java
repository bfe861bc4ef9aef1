/*
 * Fills the injected fields of MyApplication. injectMembers first runs the injector for the
 * Application supertype, then takes one OkHttpClient and one EventBus from their providers and
 * assigns them to the package-private fields. Because the constructor is private, create is the
 * only way to build one.
 */
package com.calretro.gs.kdyg;

import android.app.Application;

import com.calretro.gs.kdyg.util.EventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class MyApplication_MembersInjector implements MembersInjector<MyApplication> {
  private final MembersInjector<Application> supertypeInjector;
  private final Provider<OkHttpClient> okHttpClientProvider;
  private final Provider<EventBus> eventBusProvider;

  private MyApplication_MembersInjector(
      MembersInjector<Application> supertypeInjector,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<EventBus> eventBusProvider) {
    // These null checks run only when Java assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public void injectMembers(MyApplication instance) {
    // Throws on a null target before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Each call asks its provider again, so whether the instance is shared depends on how the
    // component scopes it.
    instance.okHttpClient = okHttpClientProvider.get();
    instance.eventBus = eventBusProvider.get();
  }

  public static MembersInjector<MyApplication> create(
      MembersInjector<Application> supertypeInjector,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<EventBus> eventBusProvider) {
    return new MyApplication_MembersInjector(supertypeInjector, okHttpClientProvider, eventBusProvider);
  }
}
