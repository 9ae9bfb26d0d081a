package app.scheduling;

import app.async.AsyncRunner;
import app.backend.BackendRegistry;
import javax.inject.Provider;
import app.storage.WorkScheduler;
import app.transport.scheduling.ResultListener;

import java.util.concurrent.Executor;

/**
 * Each get() builds a new DefaultScheduler and asks every provider once. The providers are asked
 * in constructor order.
 */
public final class DefaultSchedulerFactory implements Provider {
    public final Provider<Executor> executorProvider;
    public final Provider<BackendRegistry> eventStoreProvider;
    /**
     * Supplies the ResultListener that becomes the scheduler's uploader.
     */
    public final Provider<ResultListener> workSchedulerProvider;
    public final Provider<WorkScheduler> guardProvider;
    public final Provider<AsyncRunner> synchronizerProvider;

    public DefaultSchedulerFactory(Provider<Executor> executorProvider, Provider<BackendRegistry> eventStoreProvider,
            Provider<ResultListener> workSchedulerProvider, Provider<WorkScheduler> guardProvider,
            Provider<AsyncRunner> synchronizerProvider) {
        this.executorProvider = executorProvider;
        this.eventStoreProvider = eventStoreProvider;
        this.workSchedulerProvider = workSchedulerProvider;
        this.guardProvider = guardProvider;
        this.synchronizerProvider = synchronizerProvider;
    }

    @Override
    public final Object get() {
        Executor executor = executorProvider.get();
        BackendRegistry eventStore = eventStoreProvider.get();
        ResultListener uploader = workSchedulerProvider.get();
        WorkScheduler guard = guardProvider.get();
        AsyncRunner synchronizer = synchronizerProvider.get();
        // The argument order must match the DefaultScheduler constructor: executor, eventStore,
        // uploader, guard, synchronizer.
        return new DefaultScheduler(executor, eventStore, uploader, guard, synchronizer);
    }
}
