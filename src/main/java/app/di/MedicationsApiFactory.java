/*
 * Creates a MedicationsApi from the injected Retrofit on each get(), with no module involved. A
 * null service throws a NullPointerException.
 */
package app.di;

import app.api.medications.MedicationsApi;

import java.util.Objects;
import javax.inject.Provider;

public final class MedicationsApiFactory implements Provider {
    public final Provider<retrofit2.Retrofit> retrofitProvider;

    public MedicationsApiFactory(Provider<retrofit2.Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override // qf0.a_2
    public Object get() {
        // A Retrofit is requested from retrofitProvider on every call.
        MedicationsApi service = retrofitProvider.get().create(MedicationsApi.class);
        Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method");
        return service;
    }
}
