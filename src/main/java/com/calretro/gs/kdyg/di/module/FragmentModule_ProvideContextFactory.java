/*
 * Exposes FragmentModule.provideContext to the injection graph as a Factory of Context. Nothing is
 * cached, so every get() asks the module anew.
 */
package com.calretro.gs.kdyg.di.module;

import android.content.Context;

import com.calretro.gs.kdyg.di.FragmentModule;

import dagger.internal.Factory;

/**
 * FragmentModule.provideContext: the "Activity" Context of the fragment.
 */
public final class FragmentModule_ProvideContextFactory implements Factory<Context> {
   private final FragmentModule module;

   private FragmentModule_ProvideContextFactory(FragmentModule module) {
      assert module != null;

      this.module = module;
   }

   @Override
   public Context get() {
      Context provided = module.provideContext();
      // Null is refused because the provider is non-@Nullable, and the failure names that rule
      // instead of letting null reach an injected field.
      if(provided == null) {
         throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
      } else {
         return provided;
      }
   }

   public static Factory<Context> create(FragmentModule module) {
      return new FragmentModule_ProvideContextFactory(module);
   }
}
