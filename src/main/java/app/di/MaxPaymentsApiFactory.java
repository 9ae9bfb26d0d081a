/*
 * Creates a MaxPaymentsApi from the injected Retrofit on each get(), with no module. A null
 * service throws a NullPointerException.
 */
package app.di;

import app.api.MaxPaymentsApi;

import java.util.Objects;
import javax.inject.Provider;

public final class MaxPaymentsApiFactory implements Provider {
    public final Provider<retrofit2.Retrofit> retrofitProvider;

    public MaxPaymentsApiFactory(Provider<retrofit2.Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override // qf0.a_2
    public Object get() {
        // retrofitProvider is called again on every get().
        MaxPaymentsApi service = retrofitProvider.get().create(MaxPaymentsApi.class);
        Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method");
        return service;
    }
}
