package com.calretro.gs.kdyg.di;

import com.calretro.gs.kdyg.db.DaoSession;
import com.calretro.gs.kdyg.db.NewArticleDao;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Returns the NewArticleDao of the session from the provider. Each call to get() queries the
 * provider anew, so whether calls share a session is decided by that provider.
 */
public final class NewArticleDaoFactory implements Factory {
   private final DbModule module;
   private final Provider<DaoSession> daoSessionProvider;

   private NewArticleDaoFactory(DbModule module, Provider<DaoSession> daoSessionProvider) {
      assert module != null;

      this.module = module;

      assert daoSessionProvider != null;

      this.daoSessionProvider = daoSessionProvider;
   }

   @Override
   public final Object get() {
      NewArticleDao newArticleDao = this.daoSessionProvider.get().getNewArticleDao();
      // A null DAO throws a NullPointerException here, so callers of get() never get null.
      if(newArticleDao == null) {
         throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
      } else {
         return newArticleDao;
      }
   }

   private NewArticleDao provideNewArticleDao() {
      NewArticleDao newArticleDao = this.daoSessionProvider.get().getNewArticleDao();
      if(newArticleDao == null) {
         throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
      } else {
         return newArticleDao;
      }
   }

   public static Factory<NewArticleDao> create(DbModule module, Provider<DaoSession> provider) {
      return new NewArticleDaoFactory(module, provider);
   }
}
