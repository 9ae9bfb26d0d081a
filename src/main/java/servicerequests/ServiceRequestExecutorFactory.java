package servicerequests;

import bj0.a0_2;

/**
 * Each get() builds a new executor. The casts require both providers to return a0_2.
 */
public final class ServiceRequestExecutorFactory implements qf0.a_2<ServiceRequestExecutor> {
    public final qf0.a_2<a0_2> authenticatedClientFactory;
    public final qf0.a_2<a0_2> unAuthenticatedClientFactory;

    public ServiceRequestExecutorFactory(qf0.a_2<a0_2> authenticatedClientFactory, qf0.a_2<a0_2> unAuthenticatedClientFactory) {
        this.authenticatedClientFactory = authenticatedClientFactory;
        this.unAuthenticatedClientFactory = unAuthenticatedClientFactory;
    }

    public ServiceRequestExecutor get() {
        return new ServiceRequestExecutor((a0_2) this.authenticatedClientFactory.get(), (a0_2) this.unAuthenticatedClientFactory.get());
    }
}
