/*
 * Creates an OtpApi from the injected Retrofit on each get(), with no module. A null result throws
 * a NullPointerException.
 */
package app.di;

import app.callbacks.OtpApi;

import java.util.Objects;
import javax.inject.Provider;

public final class OtpApiFactory implements Provider {
    public final Provider<retrofit2.Retrofit> retrofitProvider;

    public OtpApiFactory(Provider<retrofit2.Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override // qf0.a_2
    public Object get() {
        // A Retrofit is requested from retrofitProvider on every call.
        OtpApi service = retrofitProvider.get().create(OtpApi.class);
        Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method");
        return service;
    }
}
