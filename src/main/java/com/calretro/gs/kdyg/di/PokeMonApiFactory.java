package com.calretro.gs.kdyg.di;

import com.calretro.gs.kdyg.api.PokeMonApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Builds the PokeMonApi service from the Retrofit that the provider supplies. Every call to get()
 * asks the provider again, so instances are shared only if that provider shares them.
 */
public final class PokeMonApiFactory implements Factory {
   private final NetworkModule module;
   private final Provider<Retrofit> retrofitProvider;

   private PokeMonApiFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
      assert module != null;

      this.module = module;

      assert retrofitProvider != null;

      this.retrofitProvider = retrofitProvider;
   }

   @Override
   public final Object get() {
      PokeMonApi api = this.retrofitProvider.get().create(PokeMonApi.class);
      // Callers of get() never receive null; a missing service fails here with a
      // NullPointerException.
      if(api == null) {
         throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
      } else {
         return api;
      }
   }

   private PokeMonApi providePokeMonApi() {
      PokeMonApi api = this.retrofitProvider.get().create(PokeMonApi.class);
      if(api == null) {
         throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
      } else {
         return api;
      }
   }

   public static Factory<PokeMonApi> create(NetworkModule module, Provider<Retrofit> provider) {
      return new PokeMonApiFactory(module, provider);
   }
}
