/*
 * Passes the MacHeaderInterceptor from its injected provider through unchanged, after checking
 * that neither the module nor that interceptor is null.
 */
package app.injection;

import app.network2.MacHeaderInterceptor;

import java.util.Objects;
import javax.inject.Provider;

public final class ProvidedValueFactory implements Provider {
    public final InterceptorModule module;
    public final Provider<MacHeaderInterceptor> valueProvider;

    public ProvidedValueFactory(InterceptorModule module, Provider<MacHeaderInterceptor> valueProvider) {
        this.module = module;
        this.valueProvider = valueProvider;
    }

    @Override
    public final Object get() {
        InterceptorModule interceptorModule = this.module;
        MacHeaderInterceptor macHeaderInterceptor = this.valueProvider.get();
        Objects.requireNonNull(interceptorModule);
        // A null from the provider throws NullPointerException with this message rather than being
        // returned.
        Objects.requireNonNull(macHeaderInterceptor, "Cannot return null from a non-@Nullable @Provides method");
        return macHeaderInterceptor;
    }
}
