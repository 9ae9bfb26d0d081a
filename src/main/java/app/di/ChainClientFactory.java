package app.di;

import app.http.AuthInterceptor;
import app.http.HttpClient;
import app.inject.Provider;
import app.network2.NetworkLoggingInterceptor;

/**
 * Builds an HttpClient with the logging interceptor added before the auth interceptor, the reverse
 * of OkHttpClientFactory.
 */
public final class ChainClientFactory implements Provider {
  public final Provider<HttpClient.HttpClientBuilder> builderProvider;
  public final Provider<NetworkLoggingInterceptor> secondProvider;
  public final Provider<AuthInterceptor> firstProvider;

  public ChainClientFactory(Provider<HttpClient.HttpClientBuilder> builderProvider,
      Provider<NetworkLoggingInterceptor> secondProvider,
      Provider<AuthInterceptor> firstProvider) {
    this.builderProvider = builderProvider;
    this.secondProvider = secondProvider;
    this.firstProvider = firstProvider;
  }

  @Override public Object get() {
    HttpClient.HttpClientBuilder builder = builderProvider.get();
    NetworkLoggingInterceptor logger = secondProvider.get();
    AuthInterceptor interceptor = firstProvider.get();
    // The builder is changed in place; keep this add order unless the chain order is meant to
    // change.
    builder.addInterceptor(logger);
    builder.addInterceptor(interceptor);
    return new HttpClient(builder);
  }
}
