package com.calretro.gs.kdyg.di;

import com.calretro.gs.kdyg.db.DaoSession;
import com.calretro.gs.kdyg.db.IllustrationDao;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Returns the IllustrationDao of the session supplied by the provider. The provider is asked again
 * on every call to get(), so sharing across calls depends on it.
 */
public final class IllustrationDaoFactory implements Factory {
   private final DbModule module;
   private final Provider<DaoSession> daoSessionProvider;

   private IllustrationDaoFactory(DbModule module, Provider<DaoSession> daoSessionProvider) {
      assert module != null;

      this.module = module;

      assert daoSessionProvider != null;

      this.daoSessionProvider = daoSessionProvider;
   }

   @Override
   public final Object get() {
      IllustrationDao illustrationDao = this.daoSessionProvider.get().getIllustrationDao();
      // Callers of get() never receive null; a missing DAO throws a NullPointerException here.
      if(illustrationDao == null) {
         throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
      } else {
         return illustrationDao;
      }
   }

   private IllustrationDao provideIllustrationDao() {
      IllustrationDao illustrationDao = this.daoSessionProvider.get().getIllustrationDao();
      if(illustrationDao == null) {
         throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
      } else {
         return illustrationDao;
      }
   }

   public static Factory<IllustrationDao> create(DbModule module, Provider<DaoSession> provider) {
      return new IllustrationDaoFactory(module, provider);
   }
}
