package cookies;

import javax.inject.Provider;

/**
 * Returns a new CookieInterceptor on every get() call, so each caller gets its own cookie map.
 */
public final class CookieInterceptorFactory implements Provider {
  public static final CookieInterceptorFactory INSTANCE = new CookieInterceptorFactory();

  @Override
  public final Object get() {
    return new CookieInterceptor();
  }
}
