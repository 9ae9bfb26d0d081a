/*
 * Supplies the AssociatedDoctorService for the RepositoryModule binding. The module is only
 * null-checked, so the Retrofit settings alone decide how the service behaves.
 */
package app.di;

import service.AssociatedDoctorService;

import java.util.Objects;
import javax.inject.Provider;

/**
 * Each get() asks the retrofit2.Retrofit from retrofitProvider for an AssociatedDoctorService.
 */
public final class BrireRaApiFactory implements Provider {
    public final RepositoryModule module;
    public final Provider<retrofit2.Retrofit> retrofitProvider;

    public BrireRaApiFactory(RepositoryModule repositoryModule, Provider<retrofit2.Retrofit> retrofitProvider) {
        this.module = repositoryModule;
        this.retrofitProvider = retrofitProvider;
    }

    @Override // qf0.a_2
    public Object get() {
        RepositoryModule repositoryModule = this.module;
        retrofit2.Retrofit retrofit = this.retrofitProvider.get();
        // A null module throws only after retrofitProvider.get() has already been called.
        Objects.requireNonNull(repositoryModule);
        // The proxy sends each AssociatedDoctorService method through the shared Retrofit's
        // client, converters and RxJava call adapter.
        AssociatedDoctorService service = retrofit.create(AssociatedDoctorService.class);
        Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method");
        return service;
    }
}
