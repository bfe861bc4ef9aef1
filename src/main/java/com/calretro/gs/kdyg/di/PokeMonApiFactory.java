package com.calretro.gs.kdyg.di;

import com.calretro.gs.kdyg.api.PokeMonApi;

import b.a.d_2;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Builds the PokeMonApi service from the Retrofit that the provider supplies. Every call to a()
 * asks the provider again, so instances are shared only if that provider shares them.
 */
public final class PokeMonApiFactory implements d_2 {
   private final NetworkModule module;
   private final Provider<Retrofit> retrofitProvider;

   private PokeMonApiFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
      assert module != null;

      this.module = module;

      assert retrofitProvider != null;

      this.retrofitProvider = retrofitProvider;
   }

   @Override
   public final Object a() {
      PokeMonApi api = this.retrofitProvider.get().create(PokeMonApi.class);
      // Callers of a() never receive null; a missing service fails here with a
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

   public static d_2<PokeMonApi> create(NetworkModule module, Provider<Retrofit> provider) {
      return new PokeMonApiFactory(module, provider);
   }
}
