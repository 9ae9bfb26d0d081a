/*
 * Creates a Retrofit proxy for the VitalityEnrolmentApi interface from the provided Retrofit on
 * each get. The RepositoryModule is only null-checked, and a null result fails with the @Provides
 * message.
 */
package app.di;

import app.vitality.VitalityEnrolmentApi;
import retrofit2.Retrofit;

import java.util.Objects;

import javax.inject.Provider;

public final class VitalityEnrolmentApiProvider implements Provider {
    public final RepositoryModule module;
    public final Provider<Retrofit> retrofitProvider;

    public VitalityEnrolmentApiProvider(RepositoryModule module, Provider<Retrofit> provider) {
        this.module = module;
        this.retrofitProvider = provider;
    }

    @Override
    public final Object get() {
        RepositoryModule repositoryModule = this.module;
        Retrofit retrofit = this.retrofitProvider.get();
        // A null module throws NullPointerException here, after the Retrofit provider has already
        // run.
        Objects.requireNonNull(repositoryModule);
        Object service = retrofit.create(VitalityEnrolmentApi.class);
        Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method");
        return service;
    }
}
