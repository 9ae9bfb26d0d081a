/*
 * Provider that builds a new NetworkLoggingInterceptor on each get, using the Gson instance its
 * provider returns then. Each instance starts with no redacted headers.
 */
package app.network2;

import com.google.gson.Gson;

import javax.inject.Provider;

public final class NetworkLoggingInterceptorFactory implements Provider {

    public final Provider<Gson> gsonProvider;

    public NetworkLoggingInterceptorFactory(Provider<Gson> provider) {
        this.gsonProvider = provider;
    }

    @Override
    public Object get() {
        return new NetworkLoggingInterceptor(this.gsonProvider.get());
    }
}
