/*
 * Creates a Retrofit proxy for the TermsOfUseApi interface from the provided Retrofit on each get.
 * A null result fails with the @Provides message.
 */
package app.di;

import retrofit2.Retrofit;
import termsofuse.api.TermsOfUseApi;

import java.util.Objects;

import javax.inject.Provider;

public final class TermsOfUseApiProvider implements Provider {
    public final Provider<Retrofit> retrofitProvider;

    public TermsOfUseApiProvider(Provider<Retrofit> provider) {
        this.retrofitProvider = provider;
    }

    @Override
    public final Object get() {
        Object service = this.retrofitProvider.get().create(TermsOfUseApi.class);
        Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method");
        return service;
    }
}
