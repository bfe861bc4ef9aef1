/*
 * Wraps FragmentModule.provideActivity as a Factory so the injection graph can ask for the
 * Activity. Each get() calls the module again and returns its result unchanged.
 */
package com.calretro.gs.kdyg.di.module;

import android.app.Activity;

import com.calretro.gs.kdyg.di.FragmentModule;

import dagger.internal.Factory;

/**
 * FragmentModule.provideActivity: the fragment's activity.
 */
public final class FragmentModule_ProvideActivityFactory implements Factory<Activity> {
   private final FragmentModule module;

   private FragmentModule_ProvideActivityFactory(FragmentModule module) {
      assert module != null;

      this.module = module;
   }

   @Override
   public Activity get() {
      Activity provided = module.provideActivity();
      // A null from the module is rejected here, so a consumer of this factory never receives a
      // null Activity.
      if(provided == null) {
         throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
      } else {
         return provided;
      }
   }

   public static Factory<Activity> create(FragmentModule module) {
      return new FragmentModule_ProvideActivityFactory(module);
   }
}
