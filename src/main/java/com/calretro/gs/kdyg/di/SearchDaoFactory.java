/*
 * Supplies SearchDao to the Dagger graph by asking the DaoSession from daoSessionProvider for its
 * SearchDao on each get() call. The private constructor leaves create as the only way to build
 * one.
 */
package com.calretro.gs.kdyg.di;

import com.calretro.gs.kdyg.db.DaoSession;
import com.calretro.gs.kdyg.db.SearchDao;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SearchDaoFactory implements Factory<SearchDao> {
  private final DbModule module;

  private final Provider<DaoSession> daoSessionProvider;

  private SearchDaoFactory(DbModule module, Provider<DaoSession> daoSessionProvider) {
    // These null checks run only when assertions are enabled in the JVM.
    assert module != null;
    this.module = module;
    assert daoSessionProvider != null;
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public SearchDao get() {
    SearchDao provided = daoSessionProvider.get().getSearchDao();
    // A null DAO is rejected here with a NullPointerException, so it never reaches a dependent.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<SearchDao> create(DbModule module, Provider<DaoSession> daoSessionProvider) {
    return new SearchDaoFactory(module, daoSessionProvider);
  }
}
