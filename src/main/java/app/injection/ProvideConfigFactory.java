package app.injection;

import app.callback2.CallbackType;
import app.interceptors.AuthInterceptor;

import java.util.Objects;
import javax.inject.Provider;

public final class ProvideConfigFactory implements Provider {
    public final InterceptorModule module;

    public ProvideConfigFactory(InterceptorModule module) {
        this.module = module;
    }

    /**
     * Static so it can be called without a factory instance. The module is only null-checked.
     */
    public static AuthInterceptor provideConfig(InterceptorModule module) {
        Objects.requireNonNull(module);
        AuthInterceptor authInterceptor = new AuthInterceptor(CallbackType.X);
        // Set after construction. Every call returns a new interceptor with retryCount 4.
        authInterceptor.retryCount = 4;
        return authInterceptor;
    }

    @Override
    public final Object get() {
        return provideConfig(this.module);
    }
}
