package com.calretro.gs.kdyg.di;

import com.calretro.gs.kdyg.db.CateDao;
import com.calretro.gs.kdyg.db.DaoSession;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Returns the CateDao of the session supplied by the provider. Each call to get() queries the
 * provider again, so repeated calls share a session only if the provider does.
 */
public final class CateDaoFactory implements Factory {
   private final DbModule module;
   private final Provider<DaoSession> daoSessionProvider;

   private CateDaoFactory(DbModule module, Provider<DaoSession> daoSessionProvider) {
      assert module != null;

      this.module = module;

      assert daoSessionProvider != null;

      this.daoSessionProvider = daoSessionProvider;
   }

   @Override
   public final Object get() {
      CateDao cateDao = this.daoSessionProvider.get().getCateDao();
      // A null DAO fails here with a NullPointerException instead of reaching callers.
      if(cateDao == null) {
         throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
      } else {
         return cateDao;
      }
   }

   private CateDao provideCateDao() {
      CateDao cateDao = this.daoSessionProvider.get().getCateDao();
      if(cateDao == null) {
         throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
      } else {
         return cateDao;
      }
   }

   public static Factory<CateDao> create(DbModule module, Provider<DaoSession> provider) {
      return new CateDaoFactory(module, provider);
   }
}
