/*
 * Creates an OtpLoginApi from the injected Retrofit on each get(), with no module involved. A null
 * result throws a NullPointerException.
 */
package app.di;

import app.callbacks.OtpLoginApi;

import java.util.Objects;
import javax.inject.Provider;

public final class OtpLoginApiFactory implements Provider {
    public final Provider<retrofit2.Retrofit> retrofitProvider;

    public OtpLoginApiFactory(Provider<retrofit2.Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override // qf0.a_2
    public Object get() {
        // retrofitProvider is called again on every get().
        OtpLoginApi service = retrofitProvider.get().create(OtpLoginApi.class);
        Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method");
        return service;
    }
}
