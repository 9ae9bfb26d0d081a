/*
 * Creates a RemoteDataApi from the injected Retrofit on each get(), with no module involved. A
 * null result throws a NullPointerException.
 */
package app.di;

import app.remote.RemoteDataApi;

import java.util.Objects;
import javax.inject.Provider;

public final class RemoteDataApiFactory implements Provider {
    public final Provider<retrofit2.Retrofit> retrofitProvider;

    public RemoteDataApiFactory(Provider<retrofit2.Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override // qf0.a_2
    public Object get() {
        // retrofitProvider is called again on every get().
        RemoteDataApi service = retrofitProvider.get().create(RemoteDataApi.class);
        Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method");
        return service;
    }
}
