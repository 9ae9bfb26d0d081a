/*
 * Creates a Retrofit proxy for the ServiceApi interface from the provided Retrofit on each get. A
 * null result fails with the @Provides message.
 */
package app.di;

import retrofit2.Retrofit;
import serviceapi.ServiceApi;

import java.util.Objects;

import javax.inject.Provider;

public final class ServiceApiProvider implements Provider {
    public final Provider<Retrofit> retrofitProvider;

    public ServiceApiProvider(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public final Object get() {
        Object service = this.retrofitProvider.get().create(ServiceApi.class);
        Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method");
        return service;
    }
}
