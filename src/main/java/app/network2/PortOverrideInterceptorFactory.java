/*
 * Injection provider whose shared INSTANCE returns a new PortOverrideInterceptor on every get
 * call.
 */
package app.network2;

import javax.inject.Provider;

public final class PortOverrideInterceptorFactory implements Provider {

    public static final PortOverrideInterceptorFactory INSTANCE = new PortOverrideInterceptorFactory();

    @Override
    public Object get() {
        return new PortOverrideInterceptor();
    }
}
