/*
 * Produces a DaoSession by asking the supplied DaoMaster for a new session and rejecting a null
 * result with an exception. The master is fetched from daoMasterProvider at call time, so whether
 * calls reuse one master or get a fresh one is up to that provider.
 */
package com.calretro.gs.kdyg.di;

import com.calretro.gs.kdyg.db.DaoMaster;
import com.calretro.gs.kdyg.db.DaoSession;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each call to get() asks the master for a new session. DAOs taken from sessions produced by
 * separate calls do not share one session.
 */
public final class DaoSessionFactory implements Factory {
   private final DbModule module;
   /**
    * get() reads this on every call, and nothing here caches the master it returns.
    */
   private final Provider<DaoMaster> daoMasterProvider;

   private DaoSessionFactory(DbModule module, Provider<DaoMaster> daoMasterProvider) {
      assert module != null;

      this.module = module;

      assert daoMasterProvider != null;

      this.daoMasterProvider = daoMasterProvider;
   }

   @Override
   public final Object get() {
      DaoSession session = this.daoMasterProvider.get().newSession();
      // A null session throws at once, so get() never hands null to an injection site.
      if(session == null) {
         throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
      } else {
         return session;
      }
   }

   private DaoSession provideDaoSession() {
      DaoSession session = this.daoMasterProvider.get().newSession();
      if(session == null) {
         throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
      } else {
         return session;
      }
   }

   public static Factory<DaoSession> create(DbModule module, Provider<DaoMaster> provider) {
      return new DaoSessionFactory(module, provider);
   }
}
