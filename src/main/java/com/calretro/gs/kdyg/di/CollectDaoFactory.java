package com.calretro.gs.kdyg.di;

import com.calretro.gs.kdyg.db.CollectDao;
import com.calretro.gs.kdyg.db.DaoSession;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Returns the CollectDao of the session the provider yields. Every call to get() asks the provider
 * again, so sharing across calls depends entirely on that provider.
 */
public final class CollectDaoFactory implements Factory {
   private final DbModule module;
   private final Provider<DaoSession> daoSessionProvider;

   private CollectDaoFactory(DbModule module, Provider<DaoSession> daoSessionProvider) {
      assert module != null;

      this.module = module;

      assert daoSessionProvider != null;

      this.daoSessionProvider = daoSessionProvider;
   }

   @Override
   public final Object get() {
      CollectDao collectDao = this.daoSessionProvider.get().getCollectDao();
      // A null DAO throws a NullPointerException here, so callers of get() never get null.
      if(collectDao == null) {
         throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
      } else {
         return collectDao;
      }
   }

   private CollectDao provideCollectDao() {
      CollectDao collectDao = this.daoSessionProvider.get().getCollectDao();
      if(collectDao == null) {
         throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
      } else {
         return collectDao;
      }
   }

   public static Factory<CollectDao> create(DbModule module, Provider<DaoSession> provider) {
      return new CollectDaoFactory(module, provider);
   }
}
