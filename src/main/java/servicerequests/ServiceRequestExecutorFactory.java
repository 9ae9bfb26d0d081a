/*
 * Injection provider that creates a ServiceRequestExecutor from an authenticated and an
 * unauthenticated client.
 */
package servicerequests;

import okhttp3.OkHttpClient;
import javax.inject.Provider;

/**
 * Each get() builds a new executor. The casts require both providers to return OkHttpClient.
 */
public final class ServiceRequestExecutorFactory implements Provider<ServiceRequestExecutor> {
    public final Provider<OkHttpClient> authenticatedClientFactory;
    public final Provider<OkHttpClient> unAuthenticatedClientFactory;

    public ServiceRequestExecutorFactory(Provider<OkHttpClient> authenticatedClientFactory, Provider<OkHttpClient> unAuthenticatedClientFactory) {
        this.authenticatedClientFactory = authenticatedClientFactory;
        this.unAuthenticatedClientFactory = unAuthenticatedClientFactory;
    }

    public ServiceRequestExecutor get() {
        // Both providers are queried on every get, in that order; a null client from either makes
        // the executor constructor throw.
        return new ServiceRequestExecutor(this.authenticatedClientFactory.get(), this.unAuthenticatedClientFactory.get());
    }
}
