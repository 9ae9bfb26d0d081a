/*
 * Builds the main OkHttpClient by adding logging, cookie, auth-token and overload interceptors to
 * the builder its provider returns. Each get call adds these to whatever builder it receives and
 * then calls build.
 */
package app.di;

import app.network2.AuthTokenInterceptor;
import javax.inject.Provider;
import app.network.interceptors.JuniperOverloadInterceptor;
import app.network2.NetworkLoggingInterceptor;
import auth.otp.CookieInterceptor;

import okhttp3.OkHttpClient;

public final class HttpClientFactory implements Provider {
  public final Provider<OkHttpClient.Builder> bodyProvider;
  public final Provider<NetworkLoggingInterceptor> loggerProvider;
  public final Provider<AuthTokenInterceptor> interceptorProvider;
  public final Provider<CookieInterceptor> authProvider;
  public final Provider<JuniperOverloadInterceptor> cacheProvider;

  public HttpClientFactory(Provider<OkHttpClient.Builder> bodyProvider,
      Provider<NetworkLoggingInterceptor> loggerProvider,
      Provider<AuthTokenInterceptor> interceptorProvider,
      Provider<CookieInterceptor> authProvider,
      Provider<JuniperOverloadInterceptor> cacheProvider) {
    this.bodyProvider = bodyProvider;
    this.loggerProvider = loggerProvider;
    this.interceptorProvider = interceptorProvider;
    this.authProvider = authProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override public final Object get() {
    OkHttpClient.Builder builder = bodyProvider.get();
    NetworkLoggingInterceptor loggingInterceptor = loggerProvider.get();
    AuthTokenInterceptor authInterceptor = interceptorProvider.get();
    CookieInterceptor cookieInterceptor = authProvider.get();
    JuniperOverloadInterceptor overloadInterceptor = cacheProvider.get();
    // OkHttp runs application interceptors in the order they are added. Logging therefore sees
    // each request first and each response last, before the cookie and token interceptors change
    // the request.
    builder.addInterceptor(loggingInterceptor);
    builder.addInterceptor(cookieInterceptor);
    builder.addInterceptor(authInterceptor);
    // Added last, the overload interceptor is the innermost of the four and the closest to the
    // actual network call, so it sees responses before the others do.
    builder.addInterceptor(overloadInterceptor);
    return builder.build();
  }
}
