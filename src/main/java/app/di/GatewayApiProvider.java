/*
 * Creates a Retrofit proxy for the GatewayApi interface on each get. The proxy is taken from
 * whatever Retrofit the injected provider returns, so it uses that instance's base URL and client.
 */
package app.di;

import java.util.Objects;

import gatewayapi.GatewayApi;
import retrofit2.Retrofit;
import javax.inject.Provider;

public final class GatewayApiProvider implements Provider {
    public final Provider<Retrofit> retrofitProvider;

    public GatewayApiProvider(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public final Object get() {
        Object service = this.retrofitProvider.get().create(GatewayApi.class);
        // If the result is null, this throws NullPointerException with the @Provides message
        // instead of returning it.
        Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method");
        return service;
    }
}
