package auth.otp;

public final class CookieInterceptorFactory implements qf0.a_2 {
    /**
     * A shared factory, and each get() builds a new interceptor. All of them use the same static
     * cookie map.
     */
    public static final CookieInterceptorFactory INSTANCE = new CookieInterceptorFactory();

    @Override
    public final Object get() {
        return new CookieInterceptor();
    }
}
