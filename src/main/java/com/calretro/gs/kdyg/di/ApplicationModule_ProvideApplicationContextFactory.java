/*
 * Exposes ApplicationModule.provideApplicationContext as a Dagger Factory. create wraps the
 * module, and every get() calls the provider method again and turns a null result into a
 * NullPointerException. Sharing a single Context relies on a scoped wrapper around this factory.
 */
package com.calretro.gs.kdyg.di;

import android.content.Context;

import dagger.internal.Factory;

/**
 * ApplicationModule.provideApplicationContext: the "Application" Context.
 */
public final class ApplicationModule_ProvideApplicationContextFactory implements Factory<Context> {
   private final ApplicationModule module;

   private ApplicationModule_ProvideApplicationContextFactory(ApplicationModule module) {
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

   public static Factory<Context> create(ApplicationModule module) {
      return new ApplicationModule_ProvideApplicationContextFactory(module);
   }
}
