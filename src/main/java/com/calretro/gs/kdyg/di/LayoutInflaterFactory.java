package com.calretro.gs.kdyg.di;

import android.content.Context;
import android.view.LayoutInflater;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Resolves a LayoutInflater from the provider's context on every call to get(). Which context is
 * used depends on the provider passed to create.
 */
public final class LayoutInflaterFactory implements Factory {
   private final ApplicationModule module;
   private final Provider<Context> contextProvider;

   private LayoutInflaterFactory(ApplicationModule module, Provider<Context> contextProvider) {
      assert module != null;

      this.module = module;

      assert contextProvider != null;

      this.contextProvider = contextProvider;
   }

   @Override
   public final Object get() {
      LayoutInflater layoutInflater = (LayoutInflater)this.contextProvider.get().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      // A null lookup, as for an unknown service name, fails fast here so callers of get() never
      // receive null.
      if(layoutInflater == null) {
         throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
      } else {
         return layoutInflater;
      }
   }

   private LayoutInflater provideLayoutInflater() {
      LayoutInflater layoutInflater = (LayoutInflater)this.contextProvider.get().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      if(layoutInflater == null) {
         throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
      } else {
         return layoutInflater;
      }
   }

   public static Factory<LayoutInflater> create(ApplicationModule module, Provider<Context> provider) {
      return new LayoutInflaterFactory(module, provider);
   }
}
