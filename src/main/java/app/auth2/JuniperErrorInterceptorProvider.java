package app.auth2;

public final class JuniperErrorInterceptorProvider implements qf0.a_2 {

    public static final JuniperErrorInterceptorProvider INSTANCE = new JuniperErrorInterceptorProvider();

    /**
     * Returns a new interceptor on every call; INSTANCE itself holds no state.
     */
    @Override
    public final Object get() {
        return new ItemProviderThree();
    }

}
