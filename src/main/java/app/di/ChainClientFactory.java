/*
 * Produces a new OkHttpClient from the provided builder with two application interceptors
 * appended. OkHttp runs these in the order added, so the logging interceptor sees each request
 * before the auth interceptor does and each response after it.
 */
package app.di;

import app.network2.AuthTokenInterceptor;
import okhttp3.OkHttpClient;
import javax.inject.Provider;
import app.network2.NetworkLoggingInterceptor;

/**
 * Builds an OkHttpClient with the logging interceptor added before the auth interceptor, the reverse
 * of OkHttpClientFactory.
 */
public final class ChainClientFactory implements Provider {
  public final Provider<OkHttpClient.Builder> builderProvider;
  public final Provider<NetworkLoggingInterceptor> secondProvider;
  public final Provider<AuthTokenInterceptor> firstProvider;

  public ChainClientFactory(Provider<OkHttpClient.Builder> builderProvider,
      Provider<NetworkLoggingInterceptor> secondProvider,
      Provider<AuthTokenInterceptor> firstProvider) {
    this.builderProvider = builderProvider;
    this.secondProvider = secondProvider;
    this.firstProvider = firstProvider;
  }

  @Override public Object get() {
    OkHttpClient.Builder builder = builderProvider.get();
    NetworkLoggingInterceptor logger = secondProvider.get();
    AuthTokenInterceptor interceptor = firstProvider.get();
    // addInterceptor mutates the builder returned by builderProvider; the OkHttpClient constructor
    // then copies its interceptor list.
    builder.addInterceptor(logger);
    builder.addInterceptor(interceptor);
    return new OkHttpClient(builder);
  }
}
