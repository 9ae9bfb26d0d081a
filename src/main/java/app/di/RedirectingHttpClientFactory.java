/*
 * Builds an OkHttpClient with the same interceptors as the main client except the cookie one, and
 * with redirects forced on. Interceptors are added to the builder the provider returns, and build
 * runs once per get call.
 */
package app.di;

import app.network2.AuthTokenInterceptor;
import javax.inject.Provider;
import app.network.interceptors.JuniperOverloadInterceptor;
import app.network2.NetworkLoggingInterceptor;

import okhttp3.OkHttpClient;

public final class RedirectingHttpClientFactory implements Provider {
  public final Provider<OkHttpClient.Builder> clientBuilderProvider;
  public final Provider<NetworkLoggingInterceptor> userProvider;
  public final Provider<AuthTokenInterceptor> tokenProvider;
  public final Provider<JuniperOverloadInterceptor> deviceProvider;

  public RedirectingHttpClientFactory(Provider<OkHttpClient.Builder> clientBuilderProvider,
      Provider<NetworkLoggingInterceptor> userProvider, Provider<AuthTokenInterceptor> tokenProvider,
      Provider<JuniperOverloadInterceptor> deviceProvider) {
    this.clientBuilderProvider = clientBuilderProvider;
    this.userProvider = userProvider;
    this.tokenProvider = tokenProvider;
    this.deviceProvider = deviceProvider;
  }

  @Override public final Object get() {
    OkHttpClient.Builder builder = clientBuilderProvider.get();
    NetworkLoggingInterceptor loggingInterceptor = userProvider.get();
    AuthTokenInterceptor authInterceptor = tokenProvider.get();
    JuniperOverloadInterceptor overloadInterceptor = deviceProvider.get();
    // OkHttp runs these in the order added: logging, then auth, then overload. Logging therefore
    // records requests before the auth interceptor changes them.
    builder.addInterceptor(loggingInterceptor);
    builder.addInterceptor(authInterceptor);
    builder.addInterceptor(overloadInterceptor);
    // This is set explicitly, so redirects are followed even if the supplied builder had them
    // turned off.
    builder.followRedirects(true);
    return builder.build();
  }
}
