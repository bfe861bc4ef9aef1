/*
 * Builds the API stack as a chain. An OkHttpClient bound by type elsewhere is turned into a
 * @Named("api") client, Retrofit is built on that client, and Retrofit then creates the PokeMonApi
 * implementation. Each provider is @Singleton, so one client, one Retrofit and one API object are
 * shared per component.
 */
package com.calretro.gs.kdyg.di;

import com.calretro.gs.kdyg.api.PokeMonApi;
import com.calretro.gs.kdyg.net.converter.FastJsonConverterFactory;
import com.calretro.gs.kdyg.net.interceptor.LoggingInterceptor;

import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

@Module
public final class NetworkModule {

    @Provides
    @Named("api")
    @Singleton
    OkHttpClient provideApiClient(OkHttpClient client) {
        // newBuilder leaves the injected client untouched, so other users of the unnamed client do
        // not get these timeouts or the logging interceptor.
        OkHttpClient.Builder apiClientBuilder = client.newBuilder()
                .connectTimeout(20 * 1000, TimeUnit.MILLISECONDS)
                .readTimeout(20 * 1000, TimeUnit.MILLISECONDS);
        LoggingInterceptor loggingInterceptor = new LoggingInterceptor();
        loggingInterceptor.setLevel(LoggingInterceptor.LogLevel.BODY);
        apiClientBuilder.addInterceptor(loggingInterceptor);
        return apiClientBuilder.build();
    }

    @Provides
    @Singleton
    Retrofit provideRetrofit(@Named("api") OkHttpClient client) {
        // The base URL comes from the system property api.base.url and falls back to the default
        // when the property is unset. Retrofit rejects a base URL that does not end in a slash.
        return new Retrofit.Builder()
                .addConverterFactory(FastJsonConverterFactory.create())
                .client(client)
                .baseUrl(System.getProperty("api.base.url", "http://api.example/"))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    @Provides
    @Singleton
    PokeMonApi providePokeMonApi(Retrofit retrofit) {
        // Retrofit generates the implementation from the interface's annotated methods and returns
        // it through the RxJava call adapter registered above.
        return retrofit.create(PokeMonApi.class);
    }
}
