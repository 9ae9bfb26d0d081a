package app.injection;

import app.network2.MacHeaderInterceptor;

import java.util.Objects;

public final class ProvidedValueFactory implements qf0.a_2 {
    public final InterceptorModule module;
    public final qf0.a_2<MacHeaderInterceptor> valueProvider;

    public ProvidedValueFactory(InterceptorModule module, qf0.a_2<MacHeaderInterceptor> valueProvider) {
        this.module = module;
        this.valueProvider = valueProvider;
    }

    @Override
    public final Object get() {
        InterceptorModule interceptorModule = this.module;
        MacHeaderInterceptor macHeaderInterceptor = this.valueProvider.get();
        // The module is only null-checked. The value returned is the interceptor itself.
        Objects.requireNonNull(interceptorModule);
        // A null from the provider fails here with this message instead of being passed on.
        Objects.requireNonNull(macHeaderInterceptor, "Cannot return null from a non-@Nullable @Provides method");
        return macHeaderInterceptor;
    }
}
