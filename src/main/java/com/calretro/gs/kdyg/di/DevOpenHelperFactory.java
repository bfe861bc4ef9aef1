/*
 * Builds the database open helper for the file "app.db" from the Context that contextProvider
 * supplies. Each get() creates a new helper, with no null check because a constructor result is
 * never null. The file name matches the one in DbModule, so both point at the same database file.
 */
package com.calretro.gs.kdyg.di;

import android.content.Context;

import com.calretro.gs.kdyg.db.DaoMaster;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DevOpenHelperFactory implements Factory {
   private final DbModule module;
   private final Provider<Context> contextProvider;

   private DevOpenHelperFactory(DbModule module, Provider<Context> contextProvider) {
      assert module != null;

      this.module = module;

      assert contextProvider != null;

      this.contextProvider = contextProvider;
   }

   @Override
   public final Object get() {
      Context context = this.contextProvider.get();
      return new DaoMaster.DevOpenHelper(context, "app.db", null);
   }

   private DaoMaster.DevOpenHelper provideDevOpenHelper() {
      Context context = this.contextProvider.get();
      return new DaoMaster.DevOpenHelper(context, "app.db", null);
   }

   public static Factory<DaoMaster.DevOpenHelper> create(DbModule module, Provider<Context> provider) {
      return new DevOpenHelperFactory(module, provider);
   }
}
