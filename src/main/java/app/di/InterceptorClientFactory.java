/*
 * Produces a new OkHttpClient from the provided builder with a fixed interceptor order. OkHttp
 * runs application interceptors in that order on requests, so the session interceptor sees each
 * request first.
 */
package app.di;

import okhttp3.OkHttpClient;
import okhttp3.Interceptor;
import javax.inject.Provider;
import app.network2.NetworkLoggingInterceptor;
import app.network2.MacSessionInterceptor;

import java.util.ArrayList;

/**
 * Builds an OkHttpClient whose interceptor list starts with the session and logging interceptors,
 * followed by the injected list.
 */
public final class InterceptorClientFactory implements Provider {
  public final Provider<OkHttpClient.Builder> builderProvider;
  /**
   * Supplies the list appended after the two fixed interceptors. An empty list leaves just those
   * two, and a null list throws NullPointerException at addAll.
   */
  public final Provider<ArrayList<Interceptor>> interceptorsProvider;
  public final Provider<MacSessionInterceptor> firstProvider;
  public final Provider<NetworkLoggingInterceptor> secondProvider;

  public InterceptorClientFactory(Provider<OkHttpClient.Builder> builderProvider,
      Provider<ArrayList<Interceptor>> interceptorsProvider,
      Provider<MacSessionInterceptor> firstProvider,
      Provider<NetworkLoggingInterceptor> secondProvider) {
    this.builderProvider = builderProvider;
    this.interceptorsProvider = interceptorsProvider;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override public Object get() {
    OkHttpClient.Builder builder = builderProvider.get();
    ArrayList<Interceptor> interceptors = interceptorsProvider.get();
    MacSessionInterceptor sessionInterceptor = firstProvider.get();
    NetworkLoggingInterceptor logger = secondProvider.get();
    builder.addInterceptor(sessionInterceptor);
    builder.addInterceptor(logger);
    // interceptors() is the builder's own mutable list, so addAll appends in list order. For
    // example, with [A, B] injected the order becomes session, logger, A, B.
    builder.interceptors().addAll(interceptors);
    return new OkHttpClient(builder);
  }
}
