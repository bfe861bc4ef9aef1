/*
 * Supplies SkillDao to the Dagger graph by asking the DaoSession from daoSessionProvider for its
 * SkillDao each time get() is called. Because the constructor is private, instances come only from
 * create.
 */
package com.calretro.gs.kdyg.di;

import com.calretro.gs.kdyg.db.DaoSession;
import com.calretro.gs.kdyg.db.SkillDao;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SkillDaoFactory implements Factory<SkillDao> {
  private final DbModule module;

  private final Provider<DaoSession> daoSessionProvider;

  private SkillDaoFactory(DbModule module, Provider<DaoSession> daoSessionProvider) {
    // These asserts take effect only when the JVM has assertions enabled.
    assert module != null;
    this.module = module;
    assert daoSessionProvider != null;
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public SkillDao get() {
    SkillDao provided = daoSessionProvider.get().getSkillDao();
    // A null DAO fails here with a NullPointerException rather than being injected.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<SkillDao> create(DbModule module, Provider<DaoSession> daoSessionProvider) {
    return new SkillDaoFactory(module, daoSessionProvider);
  }
}
