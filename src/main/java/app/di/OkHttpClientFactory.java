package app.di;

import app.http.AuthInterceptor;
import app.http.HttpClient;
import app.inject.Provider;
import app.network2.NetworkLoggingInterceptor;

/**
 * Builds an HttpClient with the auth interceptor added before the logging interceptor;
 * ChainClientFactory adds the same two the other way round.
 */
public final class OkHttpClientFactory implements Provider {
  public final Provider<HttpClient.HttpClientBuilder> builderProvider;
  public final Provider<AuthInterceptor> interceptorProvider;
  public final Provider<NetworkLoggingInterceptor> loggerProvider;

  public OkHttpClientFactory(Provider<HttpClient.HttpClientBuilder> builderProvider,
      Provider<AuthInterceptor> interceptorProvider,
      Provider<NetworkLoggingInterceptor> loggerProvider) {
    this.builderProvider = builderProvider;
    this.interceptorProvider = interceptorProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override public Object get() {
    HttpClient.HttpClientBuilder builder = builderProvider.get();
    AuthInterceptor interceptor = interceptorProvider.get();
    NetworkLoggingInterceptor logger = loggerProvider.get();
    // The builder from builderProvider is changed in place; keep this add order unless the chain
    // order is meant to change.
    builder.addInterceptor(interceptor);
    builder.addInterceptor(logger);
    return new HttpClient(builder);
  }
}
