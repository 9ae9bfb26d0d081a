/*
 * A Provider that returns a new CookieInterceptor on each get; every instance shares the static
 * cookie map.
 */
package auth.otp;

import javax.inject.Provider;

public final class CookieInterceptorFactory implements Provider {
    public static final CookieInterceptorFactory INSTANCE = new CookieInterceptorFactory();

    @Override
    public final Object get() {
        return new CookieInterceptor();
    }
}
