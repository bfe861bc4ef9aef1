/*
 * Builds the Retrofit instance for network calls. Each get() takes an OkHttpClient from the
 * provider, configures a FastJson converter, that client, a base URL and an RxJava call adapter,
 * and returns the built Retrofit, throwing if it is null. The base URL comes from the system
 * property api.base.url at call time and falls back to the default written in the code.
 */
package com.calretro.gs.kdyg.di;

import com.calretro.gs.kdyg.net.converter.FastJsonConverterFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

public final class RetrofitFactory implements Factory {
   private final NetworkModule module;
   /**
    * get() queries this on every call, so each Retrofit uses whatever client the provider hands
    * out, whether shared or new.
    */
   private final Provider<OkHttpClient> okHttpClientProvider;

   private RetrofitFactory(NetworkModule module, Provider<OkHttpClient> okHttpClientProvider) {
      assert module != null;

      this.module = module;

      assert okHttpClientProvider != null;

      this.okHttpClientProvider = okHttpClientProvider;
   }

   @Override
   public final Object get() {
      OkHttpClient client = this.okHttpClientProvider.get();
      // Each call to get() builds a new Retrofit with fresh converter and adapter factories.
      // Retrofit rejects a base URL that does not end in a slash, because relative endpoint paths
      // resolve beneath it.
      Retrofit retrofit = (new Retrofit.Builder()).addConverterFactory(FastJsonConverterFactory.create()).client(client).baseUrl(System.getProperty("api.base.url", "http://api.service.example/")).addCallAdapterFactory(RxJavaCallAdapterFactory.create()).build();
      if(retrofit == null) {
         throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
      } else {
         return retrofit;
      }
   }

   private Retrofit provideRetrofit() {
      OkHttpClient client = this.okHttpClientProvider.get();
      // Each build reads api.base.url again, so setting the property changes the host for later
      // builds. A value that is not a valid HTTP URL makes baseUrl throw IllegalArgumentException
      // before build() runs.
      Retrofit retrofit = (new Retrofit.Builder()).addConverterFactory(FastJsonConverterFactory.create()).client(client).baseUrl(System.getProperty("api.base.url", "http://api.service.example/")).addCallAdapterFactory(RxJavaCallAdapterFactory.create()).build();
      if(retrofit == null) {
         throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
      } else {
         return retrofit;
      }
   }

   public static Factory<Retrofit> create(NetworkModule module, Provider<OkHttpClient> provider) {
      return new RetrofitFactory(module, provider);
   }
}
