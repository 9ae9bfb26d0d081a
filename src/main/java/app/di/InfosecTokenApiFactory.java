/*
 * Creates an InfosecTokenApi from the injected Retrofit on every get(). No module is involved, and
 * a null service throws a NullPointerException.
 */
package app.di;

import api.InfosecTokenApi;

import java.util.Objects;
import javax.inject.Provider;

public final class InfosecTokenApiFactory implements Provider {
    public final Provider<retrofit2.Retrofit> retrofitProvider;

    public InfosecTokenApiFactory(Provider<retrofit2.Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override // qf0.a_2
    public Object get() {
        // retrofitProvider is called again on each get() before create.
        InfosecTokenApi service = retrofitProvider.get().create(InfosecTokenApi.class);
        Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method");
        return service;
    }
}
