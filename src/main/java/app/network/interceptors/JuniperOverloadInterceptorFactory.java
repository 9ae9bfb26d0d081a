/*
 * A shared provider that builds a new JuniperOverloadInterceptor on every get call.
 */
package app.network.interceptors;

import javax.inject.Provider;

public final class JuniperOverloadInterceptorFactory implements Provider {
    public static final JuniperOverloadInterceptorFactory INSTANCE = new JuniperOverloadInterceptorFactory();

    @Override
    public final Object get() {
        return new JuniperOverloadInterceptor();
    }
}
