/*
 * Builds an OkHttpClient for the Dagger graph from the client that clientProvider returns. It adds
 * 20-second connect and read timeouts and a LoggingInterceptor set to BODY level. Each get() call
 * builds a new client, because nothing here caches the result. The constructor is private, so
 * create is the only way to get an instance.
 */
package com.calretro.gs.kdyg.di;

import com.calretro.gs.kdyg.net.interceptor.LoggingInterceptor;

import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

import dagger.internal.Factory;
import okhttp3.OkHttpClient;

public final class ClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> clientProvider;

  private ClientFactory(NetworkModule module, Provider<OkHttpClient> clientProvider) {
    assert module != null;
    this.module = module;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
  }

  @Override
  public OkHttpClient get() {
    // newBuilder copies the base client's settings, so the base client is left unchanged. The two
    // clients still share OkHttp's connection pool and dispatcher. 20 * 1000 ms is 20 seconds.
    OkHttpClient.Builder apiClientBuilder = clientProvider.get().newBuilder()
        .connectTimeout(20 * 1000, TimeUnit.MILLISECONDS)
        .readTimeout(20 * 1000, TimeUnit.MILLISECONDS);
    LoggingInterceptor loggingInterceptor = new LoggingInterceptor();
    loggingInterceptor.setLevel(LoggingInterceptor.LogLevel.BODY);
    apiClientBuilder.addInterceptor(loggingInterceptor);
    OkHttpClient provided = apiClientBuilder.build();
    // Turns a null build result into an exception at once instead of handing null to a dependent.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<OkHttpClient> create(NetworkModule module, Provider<OkHttpClient> clientProvider) {
    return new ClientFactory(module, clientProvider);
  }
}
