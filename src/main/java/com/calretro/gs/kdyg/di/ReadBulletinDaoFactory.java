/*
 * Supplies ReadBulletinDao to the Dagger graph by fetching the DaoSession from daoSessionProvider
 * and asking it for getReadBulletinDao each time get() runs. The constructor is private, so create
 * is the only entry point.
 */
package com.calretro.gs.kdyg.di;

import com.calretro.gs.kdyg.db.DaoSession;
import com.calretro.gs.kdyg.db.ReadBulletinDao;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ReadBulletinDaoFactory implements Factory<ReadBulletinDao> {
  private final DbModule module;

  private final Provider<DaoSession> daoSessionProvider;

  private ReadBulletinDaoFactory(DbModule module, Provider<DaoSession> daoSessionProvider) {
    // These asserts check the arguments only when the JVM has assertions enabled.
    assert module != null;
    this.module = module;
    assert daoSessionProvider != null;
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public ReadBulletinDao get() {
    ReadBulletinDao provided = daoSessionProvider.get().getReadBulletinDao();
    // A null DAO is turned into a NullPointerException here rather than passed to a dependent.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ReadBulletinDao> create(DbModule module, Provider<DaoSession> daoSessionProvider) {
    return new ReadBulletinDaoFactory(module, daoSessionProvider);
  }
}
