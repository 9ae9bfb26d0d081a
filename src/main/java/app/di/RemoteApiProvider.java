/*
 * Creates a Retrofit proxy for the RemoteApi interface on each get. A null result fails with the
 * @Provides message, and the proxy inherits the provided Retrofit's configuration.
 */
package app.di;

import app.remote.RemoteApi;
import retrofit2.Retrofit;

import java.util.Objects;

import javax.inject.Provider;

public final class RemoteApiProvider implements Provider {
    public final Provider<Retrofit> retrofitProvider;

    public RemoteApiProvider(Provider<Retrofit> provider) {
        this.retrofitProvider = provider;
    }

    @Override
    public final Object get() {
        Object service = this.retrofitProvider.get().create(RemoteApi.class);
        Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method");
        return service;
    }
}
