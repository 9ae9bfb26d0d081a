/*
 * Creates a Retrofit proxy for the RedTokenApi interface on each get. A null result fails with the
 * @Provides message, and the proxy inherits the provided Retrofit's configuration.
 */
package app.di;

import api.zaldaro.RedTokenApi;
import retrofit2.Retrofit;

import java.util.Objects;

import javax.inject.Provider;

public final class RedTokenApiProvider implements Provider {
    public final Provider<Retrofit> retrofitProvider;

    public RedTokenApiProvider(Provider<Retrofit> provider) {
        this.retrofitProvider = provider;
    }

    @Override
    public final Object get() {
        Object service = this.retrofitProvider.get().create(RedTokenApi.class);
        Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method");
        return service;
    }
}
