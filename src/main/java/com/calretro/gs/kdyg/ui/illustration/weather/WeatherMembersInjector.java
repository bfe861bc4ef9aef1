package com.calretro.gs.kdyg.ui.illustration.weather;

import com.calretro.gs.kdyg.db.WeatherDao;
import com.calretro.gs.kdyg.repository.DataRepository;
import com.calretro.gs.kdyg.ui.BasePresenter;
import com.calretro.gs.kdyg.util.NetworkChecker;
import com.calretro.gs.kdyg.util.SettingsPrefs;
import com.calretro.gs.kdyg.util.ToastUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills WeatherPresenter's injected fields: first those declared on BasePresenter<WeatherView>,
 * then the five presenter fields, each from its own provider.
 */
public final class WeatherMembersInjector implements MembersInjector<WeatherPresenter> {
  private final MembersInjector<BasePresenter<WeatherView>> membersInjector;

  private final Provider<NetworkChecker> userSessionProvider;

  private final Provider<DataRepository> apiProvider;

  private final Provider<ToastUtil> configProvider;

  private final Provider<SettingsPrefs> prefsProvider;

  private final Provider<WeatherDao> weatherDaoProvider;

  @Override
  public void injectMembers(WeatherPresenter instance) {
    // A null target fails at once with an explicit message instead of partway through injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    membersInjector.injectMembers(instance);
    // Provider names do not match field names; wiring is by type and position, e.g.
    // userSessionProvider supplies the NetworkChecker stored in networkChecker.
    instance.networkChecker = userSessionProvider.get();
    instance.dataRepository = apiProvider.get();
    instance.toastUtil = configProvider.get();
    instance.settingsPrefs = prefsProvider.get();
    instance.weatherDao = weatherDaoProvider.get();
  }

  private WeatherMembersInjector(
      MembersInjector<BasePresenter<WeatherView>> membersInjector,
      Provider<NetworkChecker> userSessionProvider,
      Provider<DataRepository> apiProvider,
      Provider<ToastUtil> configProvider,
      Provider<SettingsPrefs> prefsProvider,
      Provider<WeatherDao> weatherDaoProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider surfaces later
    // as a NullPointerException in injectMembers.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert userSessionProvider != null;
    this.userSessionProvider = userSessionProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert configProvider != null;
    this.configProvider = configProvider;
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
    assert weatherDaoProvider != null;
    this.weatherDaoProvider = weatherDaoProvider;
  }

  public static MembersInjector<WeatherPresenter> create(
      MembersInjector<BasePresenter<WeatherView>> membersInjector,
      Provider<NetworkChecker> userSessionProvider,
      Provider<DataRepository> apiProvider,
      Provider<ToastUtil> configProvider,
      Provider<SettingsPrefs> prefsProvider,
      Provider<WeatherDao> weatherDaoProvider) {
    return new WeatherMembersInjector(
        membersInjector,
        userSessionProvider,
        apiProvider,
        configProvider,
        prefsProvider,
        weatherDaoProvider);
  }
}
