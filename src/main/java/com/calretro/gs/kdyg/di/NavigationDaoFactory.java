/*
 * Hands out the NavigationDao for injection. Each get() pulls a DaoSession from
 * daoSessionProvider, returns that session's NavigationDao, and throws if it is null. Construction
 * goes only through the static create method, which wraps the module and provider passed in.
 */
package com.calretro.gs.kdyg.di;

import com.calretro.gs.kdyg.db.DaoSession;
import com.calretro.gs.kdyg.db.NavigationDao;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Returns the NavigationDao of the session that the provider supplies. Every call to get() fetches
 * the session again, so results share a session only if the provider does.
 */
public final class NavigationDaoFactory implements Factory {
   private final DbModule module;
   /**
    * Supplies the session that each get() draws from. An exception thrown by this provider passes
    * straight out of get().
    */
   private final Provider<DaoSession> daoSessionProvider;

   private NavigationDaoFactory(DbModule module, Provider<DaoSession> daoSessionProvider) {
      assert module != null;

      this.module = module;

      assert daoSessionProvider != null;

      this.daoSessionProvider = daoSessionProvider;
   }

   @Override
   public final Object get() {
      NavigationDao navigationDao = this.daoSessionProvider.get().getNavigationDao();
      // A null DAO from the session becomes a NullPointerException with Dagger's standard message,
      // instead of a null injection.
      if(navigationDao == null) {
         throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
      } else {
         return navigationDao;
      }
   }

   private NavigationDao provideNavigationDao() {
      NavigationDao navigationDao = this.daoSessionProvider.get().getNavigationDao();
      if(navigationDao == null) {
         throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
      } else {
         return navigationDao;
      }
   }

   public static Factory<NavigationDao> create(DbModule module, Provider<DaoSession> provider) {
      return new NavigationDaoFactory(module, provider);
   }
}
