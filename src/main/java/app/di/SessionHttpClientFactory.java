/*
 * Builds an OkHttpClient that adds a session interceptor ahead of the logging and auth-token
 * interceptors on the builder from its provider. Unlike the other client factories here, it adds
 * no overload interceptor, and the module is only null-checked.
 */
package app.di;

import app.network2.AuthTokenInterceptor;
import javax.inject.Provider;
import app.network2.NetworkLoggingInterceptor;
import app.network2.MacSessionInterceptor;

import java.util.Objects;

import okhttp3.OkHttpClient;

public final class SessionHttpClientFactory implements Provider {
  public final NetworkModule module;
  public final Provider<MacSessionInterceptor> profileProvider;
  public final Provider<OkHttpClient.Builder> builderProvider;
  public final Provider<AuthTokenInterceptor> tokenProvider;
  public final Provider<NetworkLoggingInterceptor> userProvider;

  public SessionHttpClientFactory(NetworkModule module, Provider<MacSessionInterceptor> profileProvider,
      Provider<OkHttpClient.Builder> builderProvider,
      Provider<AuthTokenInterceptor> tokenProvider,
      Provider<NetworkLoggingInterceptor> userProvider) {
    this.module = module;
    this.profileProvider = profileProvider;
    this.builderProvider = builderProvider;
    this.tokenProvider = tokenProvider;
    this.userProvider = userProvider;
  }

  @Override public final Object get() {
    MacSessionInterceptor sessionInterceptor = profileProvider.get();
    OkHttpClient.Builder builder = builderProvider.get();
    AuthTokenInterceptor authInterceptor = tokenProvider.get();
    NetworkLoggingInterceptor loggingInterceptor = userProvider.get();
    Objects.requireNonNull(module);
    // The session interceptor goes first, so logging records each request after the session
    // interceptor has acted but before the auth interceptor changes it. Changing this order would
    // change what gets logged.
    builder.addInterceptor(sessionInterceptor);
    builder.addInterceptor(loggingInterceptor);
    builder.addInterceptor(authInterceptor);
    return builder.build();
  }
}
