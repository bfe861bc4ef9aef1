package com.calretro.gs.kdyg.di;

import com.calretro.gs.kdyg.db.BarrierDao;
import com.calretro.gs.kdyg.db.DaoSession;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Returns the BarrierDao from the session supplied by the provider. The session is fetched again
 * on every call to get(), so results share a session only if that provider does.
 */
public final class BarrierDaoFactory implements Factory {
   private final DbModule module;
   private final Provider<DaoSession> daoSessionProvider;

   private BarrierDaoFactory(DbModule module, Provider<DaoSession> daoSessionProvider) {
      assert module != null;

      this.module = module;

      assert daoSessionProvider != null;

      this.daoSessionProvider = daoSessionProvider;
   }

   @Override
   public final Object get() {
      BarrierDao barrierDao = this.daoSessionProvider.get().getBarrierDao();
      // A null DAO becomes an immediate NullPointerException, so callers of get() never receive
      // null.
      if(barrierDao == null) {
         throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
      } else {
         return barrierDao;
      }
   }

   private BarrierDao provideBarrierDao() {
      BarrierDao barrierDao = this.daoSessionProvider.get().getBarrierDao();
      if(barrierDao == null) {
         throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
      } else {
         return barrierDao;
      }
   }

   public static Factory<BarrierDao> create(DbModule module, Provider<DaoSession> provider) {
      return new BarrierDaoFactory(module, provider);
   }
}
