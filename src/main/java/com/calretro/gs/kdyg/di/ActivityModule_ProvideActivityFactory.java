/*
 * Adapts ActivityModule.provideActivity to Dagger's Factory interface. create wraps a module, and
 * each get() calls the module again and throws a NullPointerException on a null result instead of
 * passing it on. DaggerActivityComponent wraps this factory in ScopedProvider so that one Activity
 * is shared.
 */
package com.calretro.gs.kdyg.di;

import android.app.Activity;

import dagger.internal.Factory;

/**
 * ActivityModule.provideActivity.
 */
public final class ActivityModule_ProvideActivityFactory implements Factory<Activity> {
   private final ActivityModule module;

   private ActivityModule_ProvideActivityFactory(ActivityModule module) {
      assert module != null;

      this.module = module;
   }

   @Override
   public Activity get() {
      Activity provided = module.provideActivity();
      if(provided == null) {
         throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
      } else {
         return provided;
      }
   }

   public static Factory<Activity> create(ActivityModule module) {
      return new ActivityModule_ProvideActivityFactory(module);
   }
}
