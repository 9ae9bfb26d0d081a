/*
 * Provider that builds a new UnreadRequestsRepository on every get call, asking each of its three
 * providers for a dependency at that moment.
 */
package app.unread.requests;

import api.counters.CountersApi;
import api.counters.UnreadRequestsApi;

import app.doctors.mapper.UnreadRequestsMapper;

import javax.inject.Provider;

public final class UnreadRequestsRepositoryFactory implements Provider {
    public final Provider<CountersApi> serviceProvider;
    public final Provider<UnreadRequestsApi> serviceNoAuthProvider;
    public final Provider<UnreadRequestsMapper> unreadRequestsMapperProvider;

    /**
     * The providers are stored without null checks, so a null one fails only when get runs, with
     * NullPointerException.
     */
    public UnreadRequestsRepositoryFactory(Provider<UnreadRequestsApi> serviceNoAuthProvider, Provider<CountersApi> serviceProvider, Provider<UnreadRequestsMapper> unreadRequestsMapperProvider) {
        this.serviceNoAuthProvider = serviceNoAuthProvider;
        this.serviceProvider = serviceProvider;
        this.unreadRequestsMapperProvider = unreadRequestsMapperProvider;
    }

    @Override
    public final Object get() {
        // If any provider throws, get throws too and no repository is built.
        return new UnreadRequestsRepository(this.serviceNoAuthProvider.get(), this.serviceProvider.get(), this.unreadRequestsMapperProvider.get());
    }
}
