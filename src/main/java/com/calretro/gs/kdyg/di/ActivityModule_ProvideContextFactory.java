/*
 * Wraps ActivityModule.provideContext as a Dagger Factory. Each get() calls the module anew and
 * throws a NullPointerException if the result is null, so no Context handed out from here is ever
 * null. DaggerActivityComponent caches the first result per component through ScopedProvider.
 */
package com.calretro.gs.kdyg.di;

import android.content.Context;

import dagger.internal.Factory;

/**
 * ActivityModule.provideContext: the "Activity" Context.
 */
public final class ActivityModule_ProvideContextFactory implements Factory<Context> {
   private final ActivityModule module;

   private ActivityModule_ProvideContextFactory(ActivityModule module) {
      assert module != null;

      this.module = module;
   }

   @Override
   public Context get() {
      Context provided = module.provideContext();
      if(provided == null) {
         throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
      } else {
         return provided;
      }
   }

   public static Factory<Context> create(ActivityModule module) {
      return new ActivityModule_ProvideContextFactory(module);
   }
}
