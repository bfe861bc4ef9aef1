package com.calretro.gs.kdyg.di;

import android.content.Context;

import dagger.internal.Factory;

/**
 * AppModule2.provideApplicationContext: the "Application" Context.
 */
public final class AppModule3 implements Factory<Context> {
   private final AppModule2 module;

   private AppModule3(AppModule2 module) {
      assert module != null;

      this.module = module;
   }

   @Override
   public Context get() {
      Context provided = module.provideApplicationContext();
      if(provided == null) {
         throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
      } else {
         return provided;
      }
   }

   public static Factory<Context> create(AppModule2 module) {
      return new AppModule3(module);
   }
}
