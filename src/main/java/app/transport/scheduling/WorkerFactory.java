package app.transport.scheduling;

import app.async.AsyncRunner;
import qf0.a_2;
import storage.Store;

import java.util.concurrent.Executor;

/**
 * Builds a new ScheduledWorker on every get(), asking each provider once per call.
 */
public final class WorkerFactory implements a_2 {
    public final a_2<Executor> executorProvider;
    public final a_2<Store> storeProvider;
    public final a_2<ResultListener> identityProvider;
    public final a_2<AsyncRunner> clientProvider;

    public WorkerFactory(a_2<Executor> executorProvider, a_2<Store> storeProvider, a_2<ResultListener> identityProvider, a_2<AsyncRunner> clientProvider) {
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
