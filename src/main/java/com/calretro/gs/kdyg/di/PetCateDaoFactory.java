/*
 * Provides the PetCateDao for injection. It fetches a DaoSession from the provider, returns that
 * session's PetCateDao, and rejects a null DAO by throwing. The factory holds only the module and
 * provider given to create, and get() runs exactly the steps of the private provide method.
 */
package com.calretro.gs.kdyg.di;

import com.calretro.gs.kdyg.db.DaoSession;
import com.calretro.gs.kdyg.db.PetCateDao;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Returns the PetCateDao of the session the provider supplies. The provider is consulted on every
 * call to get(), so sharing across calls depends on that provider.
 */
public final class PetCateDaoFactory implements Factory {
   private final DbModule module;
   private final Provider<DaoSession> daoSessionProvider;

   private PetCateDaoFactory(DbModule module, Provider<DaoSession> daoSessionProvider) {
      // These checks run only when assertions are enabled. Otherwise a null provider is accepted,
      // and get() fails when it dereferences it.
      assert module != null;

      this.module = module;

      assert daoSessionProvider != null;

      this.daoSessionProvider = daoSessionProvider;
   }

   @Override
   public final Object get() {
      PetCateDao petCateDao = this.daoSessionProvider.get().getPetCateDao();
      if(petCateDao == null) {
         throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
      } else {
         return petCateDao;
      }
   }

   private PetCateDao providePetCateDao() {
      PetCateDao petCateDao = this.daoSessionProvider.get().getPetCateDao();
      if(petCateDao == null) {
         throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
      } else {
         return petCateDao;
      }
   }

   public static Factory<PetCateDao> create(DbModule module, Provider<DaoSession> provider) {
      return new PetCateDaoFactory(module, provider);
   }
}
