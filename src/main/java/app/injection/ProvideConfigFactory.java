/*
 * Supplies an OkHttp HttpLoggingInterceptor that writes through the library's default logger. get
 * delegates to the static provideConfig, which requires a non-null module but reads nothing from
 * it.
 */
package app.injection;

import java.util.Objects;
import javax.inject.Provider;

import okhttp3.logging.HttpLoggingInterceptor;

public final class ProvideConfigFactory implements Provider {
    public final InterceptorModule module;

    public ProvideConfigFactory(InterceptorModule module) {
        this.module = module;
    }

    public static HttpLoggingInterceptor provideConfig(InterceptorModule module) {
        // A null module throws NullPointerException before any interceptor is built.
        Objects.requireNonNull(module);
        HttpLoggingInterceptor authInterceptor = new HttpLoggingInterceptor(HttpLoggingInterceptor.Logger.DEFAULT);
        // Set after construction. Every call returns a new interceptor that logs whole bodies.
        authInterceptor.level(HttpLoggingInterceptor.Level.BODY);
        return authInterceptor;
    }

    @Override
    public final Object get() {
        return provideConfig(this.module);
    }
}
