/*
 * Creates a RemoteApi from the injected Retrofit on each get(), with no module. A null result
 * throws a NullPointerException.
 */
package app.di;

import app.remote.RemoteApi;

import java.util.Objects;
import javax.inject.Provider;

public final class RemoteApiFactory implements Provider {
    public final Provider<retrofit2.Retrofit> retrofitProvider;

    public RemoteApiFactory(Provider<retrofit2.Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override // qf0.a_2
    public Object get() {
        // A Retrofit is requested from retrofitProvider on every call.
        RemoteApi service = retrofitProvider.get().create(RemoteApi.class);
        Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method");
        return service;
    }
}
