/*
 * Sets the injected fields of WeatherPresenter so that its factory can return a ready presenter.
 * create is the only way to build it. The injector holds the base-presenter injector and one
 * provider per field. Every injectMembers call draws a value from each provider, so reuse or
 * sharing is left to how the providers are scoped.
 */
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
public final class WeatherPresenterMembersInjector implements MembersInjector<WeatherPresenter> {
  /**
   * Handles the fields declared on BasePresenter for the WeatherView type, and runs before the
   * five assignments below.
   */
  private final MembersInjector<BasePresenter<WeatherView>> membersInjector;

  private final Provider<NetworkChecker> networkCheckerProvider;

  private final Provider<DataRepository> dataRepositoryProvider;

  private final Provider<ToastUtil> toastUtilProvider;

  private final Provider<SettingsPrefs> settingsPrefsProvider;

  private final Provider<WeatherDao> weatherDaoProvider;

  @Override
  public void injectMembers(WeatherPresenter instance) {
    // A null target fails at once with an explicit message instead of partway through injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fields come first and own fields second, so if the base injector throws, none of this
    // class's fields are written.
    membersInjector.injectMembers(instance);
    // An exception from one get() leaves the fields before it set and the rest null.
    instance.networkChecker = networkCheckerProvider.get();
    instance.dataRepository = dataRepositoryProvider.get();
    instance.toastUtil = toastUtilProvider.get();
    instance.settingsPrefs = settingsPrefsProvider.get();
    instance.weatherDao = weatherDaoProvider.get();
  }

  private WeatherPresenterMembersInjector(
      MembersInjector<BasePresenter<WeatherView>> membersInjector,
      Provider<NetworkChecker> networkCheckerProvider,
      Provider<DataRepository> dataRepositoryProvider,
      Provider<ToastUtil> toastUtilProvider,
      Provider<SettingsPrefs> settingsPrefsProvider,
      Provider<WeatherDao> weatherDaoProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider surfaces later
    // as a NullPointerException in injectMembers.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert networkCheckerProvider != null;
    this.networkCheckerProvider = networkCheckerProvider;
    assert dataRepositoryProvider != null;
    this.dataRepositoryProvider = dataRepositoryProvider;
    assert toastUtilProvider != null;
    this.toastUtilProvider = toastUtilProvider;
    assert settingsPrefsProvider != null;
    this.settingsPrefsProvider = settingsPrefsProvider;
    assert weatherDaoProvider != null;
    this.weatherDaoProvider = weatherDaoProvider;
  }

  /**
   * Returns a new injector on each call; nothing here caches one.
   */
  public static MembersInjector<WeatherPresenter> create(
      MembersInjector<BasePresenter<WeatherView>> membersInjector,
      Provider<NetworkChecker> networkCheckerProvider,
      Provider<DataRepository> dataRepositoryProvider,
      Provider<ToastUtil> toastUtilProvider,
      Provider<SettingsPrefs> settingsPrefsProvider,
      Provider<WeatherDao> weatherDaoProvider) {
    // Every provider has a distinct element type, so passing two in the wrong order fails to
    // compile rather than wiring the wrong field.
    return new WeatherPresenterMembersInjector(
        membersInjector,
        networkCheckerProvider,
        dataRepositoryProvider,
        toastUtilProvider,
        settingsPrefsProvider,
        weatherDaoProvider);
  }
}
