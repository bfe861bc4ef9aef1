/*
 * Supplies PropDao to the Dagger graph by asking the DaoSession from daoSessionProvider for its
 * PropDao on every get() call. The private constructor makes create the only way to build one.
 */
package com.calretro.gs.kdyg.di;

import com.calretro.gs.kdyg.db.DaoSession;
import com.calretro.gs.kdyg.db.PropDao;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class PropDaoFactory implements Factory<PropDao> {
  private final DbModule module;

  private final Provider<DaoSession> daoSessionProvider;

  private PropDaoFactory(DbModule module, Provider<DaoSession> daoSessionProvider) {
    // These checks apply only with assertions enabled; without them a null argument is kept as is.
    assert module != null;
    this.module = module;
    assert daoSessionProvider != null;
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public PropDao get() {
    PropDao provided = daoSessionProvider.get().getPropDao();
    // A null DAO is rejected here, so a dependent never receives null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<PropDao> create(DbModule module, Provider<DaoSession> daoSessionProvider) {
    return new PropDaoFactory(module, daoSessionProvider);
  }
}
