package com.calretro.gs.kdyg.di;

import com.calretro.gs.kdyg.db.DaoMaster;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each call to get() opens the writable database again and wraps it in a new DaoMaster. There is no
 * null check, because a constructor result is never null.
 */
public final class DaoMasterFactory implements Factory {
   private final DbModule module;
   private final Provider<DaoMaster.DevOpenHelper> devOpenHelperProvider;

   private DaoMasterFactory(DbModule module, Provider<DaoMaster.DevOpenHelper> devOpenHelperProvider) {
      assert module != null;

      this.module = module;

      assert devOpenHelperProvider != null;

      this.devOpenHelperProvider = devOpenHelperProvider;
   }

   @Override
   public final Object get() {
      DaoMaster.DevOpenHelper helper = this.devOpenHelperProvider.get();
      // getWritableDatabase may create or upgrade the database file, so this can do disk I/O and
      // throw if the file cannot be opened.
      return new DaoMaster(helper.getWritableDatabase());
   }

   private DaoMaster provideDaoMaster() {
      DaoMaster.DevOpenHelper helper = this.devOpenHelperProvider.get();
      return new DaoMaster(helper.getWritableDatabase());
   }

   public static Factory<DaoMaster> create(DbModule module, Provider<DaoMaster.DevOpenHelper> provider) {
      return new DaoMasterFactory(module, provider);
   }
}
