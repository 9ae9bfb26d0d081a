package app.transport.scheduling;

import app.async.AsyncRunner;
import javax.inject.Provider;
import storage.Store;

import java.util.concurrent.Executor;

/**
 * Builds a new ScheduledWorker on every get(), asking each provider once per call.
 */
public final class WorkerFactory implements Provider {
    public final Provider<Executor> executorProvider;
    public final Provider<Store> storeProvider;
    public final Provider<ResultListener> identityProvider;
    public final Provider<AsyncRunner> clientProvider;

    public WorkerFactory(Provider<Executor> executorProvider, Provider<Store> storeProvider, Provider<ResultListener> identityProvider, Provider<AsyncRunner> clientProvider) {
        this.executorProvider = executorProvider;
        this.storeProvider = storeProvider;
        this.identityProvider = identityProvider;
        this.clientProvider = clientProvider;
    }

    @Override
    public final Object get() {
        // Argument order must match the ScheduledWorker constructor.
        return new ScheduledWorker(this.executorProvider.get(), this.storeProvider.get(), this.identityProvider.get(), this.clientProvider.get());
    }
}
