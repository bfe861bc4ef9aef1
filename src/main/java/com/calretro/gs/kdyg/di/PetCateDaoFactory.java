package com.calretro.gs.kdyg.di;

import com.calretro.gs.kdyg.db.DaoSession;
import com.calretro.gs.kdyg.db.PetCateDao;

import b.a.d_2;

import javax.inject.Provider;

/**
 * Returns the PetCateDao of the session the provider supplies. The provider is consulted on every
 * call to a(), so sharing across calls depends on that provider.
 */
public final class PetCateDaoFactory implements d_2 {
   private final DbModule module;
   private final Provider<DaoSession> daoSessionProvider;

   private PetCateDaoFactory(DbModule module, Provider<DaoSession> daoSessionProvider) {
      assert module != null;

      this.module = module;

      assert daoSessionProvider != null;

      this.daoSessionProvider = daoSessionProvider;
   }

   @Override
   public final Object a() {
      PetCateDao petCateDao = this.daoSessionProvider.get().getPetCateDao();
      // Callers never see a null DAO; that case fails here with a NullPointerException.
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

   public static d_2<PetCateDao> create(DbModule module, Provider<DaoSession> provider) {
      return new PetCateDaoFactory(module, provider);
   }
}
