package app.di;

import app.auth.AuthInterceptor;
import javax.inject.Provider;
import app.network2.NetworkLoggingInterceptor;
import app.network2.SessionInterceptor;

import java.util.Objects;

import okhttp3.OkHttpClient;

public final class SessionHttpClientFactory implements Provider {
  public final NetworkModule module;
  public final Provider<SessionInterceptor> profileProvider;
  public final Provider<OkHttpClient.Builder> builderProvider;
  public final Provider<AuthInterceptor> tokenProvider;
  public final Provider<NetworkLoggingInterceptor> userProvider;

  public SessionHttpClientFactory(NetworkModule module, Provider<SessionInterceptor> profileProvider,
      Provider<OkHttpClient.Builder> builderProvider,
      Provider<AuthInterceptor> tokenProvider,
      Provider<NetworkLoggingInterceptor> userProvider) {
    this.module = module;
    this.profileProvider = profileProvider;
    this.builderProvider = builderProvider;
    this.tokenProvider = tokenProvider;
    this.userProvider = userProvider;
  }

  @Override public final Object get() {
    SessionInterceptor sessionInterceptor = profileProvider.get();
    OkHttpClient.Builder builder = builderProvider.get();
    AuthInterceptor authInterceptor = tokenProvider.get();
    NetworkLoggingInterceptor loggingInterceptor = userProvider.get();
    // module is unused beyond this null check.
    Objects.requireNonNull(module);
    // Interceptors run in the order they are added. The session interceptor runs first, so logging
    // sees its request changes but not auth's; auth is added last and sits nearest the network.
    builder.addInterceptor(sessionInterceptor);
    builder.addInterceptor(loggingInterceptor);
    builder.addInterceptor(authInterceptor);
    return builder.build();
  }
}
