/*
 * Supplies WeatherDao to the Dagger graph by asking the DaoSession from daoSessionProvider for its
 * WeatherDao on each get() call. The constructor is private, so create is the only way to obtain a
 * factory.
 */
package com.calretro.gs.kdyg.di;

import com.calretro.gs.kdyg.db.DaoSession;
import com.calretro.gs.kdyg.db.WeatherDao;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class WeatherDaoFactory implements Factory<WeatherDao> {
  private final DbModule module;

  private final Provider<DaoSession> daoSessionProvider;

  private WeatherDaoFactory(DbModule module, Provider<DaoSession> daoSessionProvider) {
    // These arguments are checked only when the JVM runs with assertions enabled.
    assert module != null;
    this.module = module;
    assert daoSessionProvider != null;
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public WeatherDao get() {
    WeatherDao provided = daoSessionProvider.get().getWeatherDao();
    // A null DAO stops here with a NullPointerException instead of reaching a dependent.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<WeatherDao> create(DbModule module, Provider<DaoSession> daoSessionProvider) {
    return new WeatherDaoFactory(module, daoSessionProvider);
  }
}
