/*
 * Fills a SplashPresenter's injected fields, first the BasePresenter part through the base
 * injector and then each dependency from its own provider. Instances come only from create, and
 * its arguments must all be non-null. The constructor checks this with assert statements, which
 * only run when assertions are enabled.
 */
package com.calretro.gs.kdyg.ui.splash;

import android.content.Context;

import com.calretro.gs.kdyg.util.AppConfig;
import com.calretro.gs.kdyg.util.Encryptor;
import com.calretro.gs.kdyg.util.SettingsPrefs;
import com.calretro.gs.kdyg.repository.DataRepository;
import com.calretro.gs.kdyg.ui.BasePresenter;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashPresenter_MembersInjector implements MembersInjector<SplashPresenter> {
  private final MembersInjector<BasePresenter<SplashView>> baseMembersInjector;
  private final Provider<AppConfig> appConfigProvider;
  private final Provider<Context> contextProvider;
  private final Provider<DataRepository> apiProvider;
  private final Provider<Bus> eventBusProvider;
  private final Provider<SettingsPrefs> localStoreProvider;
  private final Provider<Encryptor> encryptorProvider;

  private SplashPresenter_MembersInjector(
      MembersInjector<BasePresenter<SplashView>> baseMembersInjector, 
      Provider<AppConfig> appConfigProvider, 
      Provider<Context> contextProvider, 
      Provider<DataRepository> apiProvider, 
      Provider<Bus> eventBusProvider, 
      Provider<SettingsPrefs> localStoreProvider, 
      Provider<Encryptor> encryptorProvider) {
    assert baseMembersInjector != null;
    this.baseMembersInjector = baseMembersInjector;
    assert appConfigProvider != null;
    this.appConfigProvider = appConfigProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert localStoreProvider != null;
    this.localStoreProvider = localStoreProvider;
    assert encryptorProvider != null;
    this.encryptorProvider = encryptorProvider;
  }

  @Override
  public void injectMembers(SplashPresenter instance) {
    // A null target throws before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fields are set first, so the subclass assignments below run on a presenter whose
    // BasePresenter part is already filled.
    baseMembersInjector.injectMembers(instance);
    // Each provider's get is called once per injection, and whether it returns a shared object
    // depends on that provider. After this method, every field attachView reads (appContext,
    // appConfig, api) and the localStore read by handleStartUp are set.
    instance.appConfig = appConfigProvider.get();
    instance.appContext = contextProvider.get();
    instance.api = apiProvider.get();
    instance.eventBus = eventBusProvider.get();
    instance.localStore = localStoreProvider.get();
    instance.encryptor = encryptorProvider.get();
  }

  /**
   * The arguments pass straight through to the private constructor in the same order, with the
   * base injector first.
   */
  public static MembersInjector<SplashPresenter> create(
      MembersInjector<BasePresenter<SplashView>> baseMembersInjector, 
      Provider<AppConfig> appConfigProvider, 
      Provider<Context> contextProvider, 
      Provider<DataRepository> apiProvider, 
      Provider<Bus> eventBusProvider, 
      Provider<SettingsPrefs> localStoreProvider, 
      Provider<Encryptor> encryptorProvider) {
    return new SplashPresenter_MembersInjector(baseMembersInjector, 
        appConfigProvider, 
        contextProvider, 
        apiProvider, 
        eventBusProvider, 
        localStoreProvider, 
        encryptorProvider);
  }
}
