/*
 * Creates a Retrofit proxy for the RedOpeningApi interface on each get. A null result fails with
 * the @Provides message, and the proxy inherits the provided Retrofit's configuration.
 */
package app.di;

import api.zaldaro.RedOpeningApi;
import retrofit2.Retrofit;

import java.util.Objects;

import javax.inject.Provider;

public final class RedOpeningApiProvider implements Provider {
    public final Provider<Retrofit> retrofitProvider;

    public RedOpeningApiProvider(Provider<Retrofit> provider) {
        this.retrofitProvider = provider;
    }

    @Override
    public final Object get() {
        Object service = this.retrofitProvider.get().create(RedOpeningApi.class);
        Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method");
        return service;
    }
}
