package app.di;

import api.counters.BubblesApi;

import java.util.Objects;

/**
 * Each get() asks the pj0.b0_2 from retrofitProvider for a BubblesApi.
 */
public final class BubblesApiFactory implements qf0.a_2 {
    public final RepositoryModule module;
    public final qf0.a_2<pj0.b0_2> retrofitProvider;

    public BubblesApiFactory(RepositoryModule repositoryModule, qf0.a_2<pj0.b0_2> retrofitProvider) {
        this.module = repositoryModule;
        this.retrofitProvider = retrofitProvider;
    }

    @Override // qf0.a_2
    public Object get() {
        RepositoryModule repositoryModule = this.module;
        pj0.b0_2 retrofit = this.retrofitProvider.get();
        Objects.requireNonNull(repositoryModule);
        BubblesApi service = retrofit.b(BubblesApi.class);
        // A null service throws here with this message and is never returned.
        Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method");
        return service;
    }
}
