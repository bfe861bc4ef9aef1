/*
 * Supplies the BarrierSectionDao for injection: get() pulls a DaoSession from the injected
 * provider, returns that session's BarrierSectionDao, and turns a null result into an exception.
 * Instances are built only through the static create method, and get() runs the same steps as the
 * private provide method.
 */
package com.calretro.gs.kdyg.di;

import com.calretro.gs.kdyg.db.BarrierSectionDao;
import com.calretro.gs.kdyg.db.DaoSession;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Returns the BarrierSectionDao of whatever session the provider yields. The provider is queried
 * on every call to get(), so sharing depends on it, not on this factory.
 */
public final class BarrierSectionDaoFactory implements Factory {
   private final DbModule module;
   /**
    * get() queries this on every call, and the factory keeps no session or DAO between calls.
    */
   private final Provider<DaoSession> daoSessionProvider;

   private BarrierSectionDaoFactory(DbModule module, Provider<DaoSession> daoSessionProvider) {
      assert module != null;

      this.module = module;

      assert daoSessionProvider != null;

      this.daoSessionProvider = daoSessionProvider;
   }

   @Override
   public final Object get() {
      BarrierSectionDao barrierSectionDao = this.daoSessionProvider.get().getBarrierSectionDao();
      // A null DAO stops here with a NullPointerException, so nothing injected from this factory
      // is ever null.
      if(barrierSectionDao == null) {
         throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
      } else {
         return barrierSectionDao;
      }
   }

   private BarrierSectionDao provideBarrierSectionDao() {
      BarrierSectionDao barrierSectionDao = this.daoSessionProvider.get().getBarrierSectionDao();
      if(barrierSectionDao == null) {
         throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
      } else {
         return barrierSectionDao;
      }
   }

   public static Factory<BarrierSectionDao> create(DbModule module, Provider<DaoSession> provider) {
      return new BarrierSectionDaoFactory(module, provider);
   }
}
