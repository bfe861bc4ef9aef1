package com.calretro.gs.kdyg.di;

import java.util.concurrent.TimeUnit;

import dagger.internal.Factory;

import okhttp3.OkHttpClient;

/**
 * Each call to get() builds a separate OkHttpClient. Clients from repeated calls therefore share no
 * connection pool or dispatcher.
 */
public final class OkHttpClientFactory implements Factory {
   private final ApplicationModule module;

   private OkHttpClientFactory(ApplicationModule module) {
      assert module != null;

      this.module = module;
   }

   @Override
   public final Object get() {
      // Uses the same 20000 ms (20 s) connect and read timeouts as ApplicationModule.provideOkHttpClient.
      OkHttpClient client = (new OkHttpClient.Builder()).connectTimeout(20000L, TimeUnit.MILLISECONDS).readTimeout(20000L, TimeUnit.MILLISECONDS).build();
      if(client == null) {
         throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
      } else {
         return client;
      }
   }

   private static OkHttpClient provideOkHttpClient() {
      OkHttpClient client = (new OkHttpClient.Builder()).connectTimeout(20000L, TimeUnit.MILLISECONDS).readTimeout(20000L, TimeUnit.MILLISECONDS).build();
      if(client == null) {
         throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
      } else {
         return client;
      }
   }

   public static Factory<OkHttpClient> create(ApplicationModule module) {
      return new OkHttpClientFactory(module);
   }
}
