/*
 * Supplies the error interceptor to a dependency injection graph; each get call builds a new
 * instance, while the provider itself is one shared INSTANCE.
 */
package app.auth2;

import javax.inject.Provider;

public final class JuniperErrorInterceptorProvider implements Provider {

    public static final JuniperErrorInterceptorProvider INSTANCE = new JuniperErrorInterceptorProvider();

    @Override
    public final Object get() {
        return new ItemProviderThree();
    }

}
