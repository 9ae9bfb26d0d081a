/*
 * Creates a Retrofit proxy for the LabsResultsApi interface on each get. A null result fails with
 * the @Provides message, and the proxy inherits the base URL and client of the provided Retrofit.
 */
package app.di;

import app.labs.api.LabsResultsApi;
import retrofit2.Retrofit;

import java.util.Objects;

import javax.inject.Provider;

public final class LabsResultsApiProvider implements Provider {
    public final Provider<Retrofit> retrofitProvider;

    public LabsResultsApiProvider(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public final Object get() {
        Object service = this.retrofitProvider.get().create(LabsResultsApi.class);
        Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method");
        return service;
    }
}
