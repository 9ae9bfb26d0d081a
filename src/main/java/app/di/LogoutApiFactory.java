/*
 * Supplies LogoutApi through its own OkHttpClient and Retrofit instead of the shared Retrofit. The
 * get method pulls an auth interceptor, a logging interceptor and a client builder, and the static
 * logoutApi method wires them together. That method can also be called directly with arguments
 * built by hand.
 */
package app.di;

import app.network2.AuthTokenInterceptor;
import javax.inject.Provider;
import app.juniper.LogoutApi;
import app.network2.NetworkLoggingInterceptor;

import java.util.Objects;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class LogoutApiFactory implements Provider {
  public final Provider<AuthTokenInterceptor> clientProvider;
  public final Provider<NetworkLoggingInterceptor> userProvider;
  /** The graph's client builder, which follows the debug endpoint setting. */
  public final Provider<OkHttpClient.Builder> clientBuilderProvider;

  public LogoutApiFactory(Provider<AuthTokenInterceptor> clientProvider,
      Provider<NetworkLoggingInterceptor> userProvider, Provider<OkHttpClient.Builder> clientBuilderProvider) {
    this.clientProvider = clientProvider;
    this.userProvider = userProvider;
    this.clientBuilderProvider = clientBuilderProvider;
  }

  // Builds a dedicated client and Retrofit instance for the logout endpoint.
  public static LogoutApi logoutApi(AuthTokenInterceptor authInterceptor,
      NetworkLoggingInterceptor loggingInterceptor, OkHttpClient.Builder clientBuilder) {
    // Auth is added as a network interceptor, so it runs after the application interceptors and
    // applies to each request actually sent, including redirect follow-ups. Logging, as an
    // application interceptor, sees only the original request and the final response.
    clientBuilder.addNetworkInterceptor(authInterceptor);
    clientBuilder.addInterceptor(loggingInterceptor);
    OkHttpClient client = clientBuilder.build();
    Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
    // The base URL here is fixed, and the converter below uses a default Gson, not the graph's
    // HttpUrl or Gson. No call adapter is added, so LogoutApi methods are limited to Retrofit's
    // built-in return types.
    retrofitBuilder.baseUrl("https://m.service.example/");
    retrofitBuilder.client(client);
    retrofitBuilder.addConverterFactory(GsonConverterFactory.create());
    LogoutApi api = retrofitBuilder.build().create(LogoutApi.class);
    Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
    return api;
  }

  @Override public final Object get() {
    return logoutApi(clientProvider.get(), userProvider.get(), clientBuilderProvider.get());
  }
}
