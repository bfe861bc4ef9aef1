/*
 * Supplies ReadArticleDao to the Dagger graph by fetching the DaoSession from daoSessionProvider
 * and asking it for getReadArticleDao each time get() runs. The constructor is private, so create
 * is the only way to get an instance.
 */
package com.calretro.gs.kdyg.di;

import com.calretro.gs.kdyg.db.DaoSession;
import com.calretro.gs.kdyg.db.ReadArticleDao;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ReadArticleDaoFactory implements Factory<ReadArticleDao> {
  private final DbModule module;

  private final Provider<DaoSession> daoSessionProvider;

  private ReadArticleDaoFactory(DbModule module, Provider<DaoSession> daoSessionProvider) {
    // These asserts take effect only when the JVM runs with assertions enabled.
    assert module != null;
    this.module = module;
    assert daoSessionProvider != null;
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public ReadArticleDao get() {
    ReadArticleDao provided = daoSessionProvider.get().getReadArticleDao();
    // A null result throws NullPointerException instead of being injected.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ReadArticleDao> create(DbModule module, Provider<DaoSession> daoSessionProvider) {
    return new ReadArticleDaoFactory(module, daoSessionProvider);
  }
}
