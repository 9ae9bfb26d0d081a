/*
 * Produces a new OkHttpClient from the provided builder plus two application interceptors. OkHttp
 * runs them in the order added, so the auth interceptor sees each request before logging does.
 */
package app.di;

import app.network2.AuthTokenInterceptor;
import okhttp3.OkHttpClient;
import javax.inject.Provider;
import app.network2.NetworkLoggingInterceptor;

/**
 * Builds an OkHttpClient with the auth interceptor added before the logging interceptor;
 * ChainClientFactory adds the same two the other way round.
 */
public final class OkHttpClientFactory implements Provider {
  public final Provider<OkHttpClient.Builder> builderProvider;
  public final Provider<AuthTokenInterceptor> interceptorProvider;
  public final Provider<NetworkLoggingInterceptor> loggerProvider;

  public OkHttpClientFactory(Provider<OkHttpClient.Builder> builderProvider,
      Provider<AuthTokenInterceptor> interceptorProvider,
      Provider<NetworkLoggingInterceptor> loggerProvider) {
    this.builderProvider = builderProvider;
    this.interceptorProvider = interceptorProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override public Object get() {
    OkHttpClient.Builder builder = builderProvider.get();
    AuthTokenInterceptor interceptor = interceptorProvider.get();
    NetworkLoggingInterceptor logger = loggerProvider.get();
    // Swapping these two lines swaps which interceptor sees the request first.
    builder.addInterceptor(interceptor);
    builder.addInterceptor(logger);
    // The OkHttpClient constructor copies the builder's interceptor list, so later changes to the
    // builder do not reach this client.
    return new OkHttpClient(builder);
  }
}
