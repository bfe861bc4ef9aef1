/*
 * Supplies PostDao to the Dagger graph by asking the DaoSession from daoSessionProvider for its
 * PostDao each time get() is called. The constructor is private, so instances come only from
 * create.
 */
package com.calretro.gs.kdyg.di;

import com.calretro.gs.kdyg.db.DaoSession;
import com.calretro.gs.kdyg.db.PostDao;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class PostDaoFactory implements Factory<PostDao> {
  private final DbModule module;

  private final Provider<DaoSession> daoSessionProvider;

  private PostDaoFactory(DbModule module, Provider<DaoSession> daoSessionProvider) {
    // These asserts run only when the JVM has assertions enabled, and otherwise a null is stored
    // silently.
    assert module != null;
    this.module = module;
    assert daoSessionProvider != null;
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public PostDao get() {
    PostDao provided = daoSessionProvider.get().getPostDao();
    // A null DAO fails here with a NullPointerException instead of reaching a dependent.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<PostDao> create(DbModule module, Provider<DaoSession> daoSessionProvider) {
    return new PostDaoFactory(module, daoSessionProvider);
  }
}
