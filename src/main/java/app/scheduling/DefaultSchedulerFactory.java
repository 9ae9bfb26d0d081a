/*
 * Provider that builds a new DefaultScheduler on each get, pulling one value from each of the five
 * injected providers. Because of the single-type import, the DefaultScheduler built here is the
 * library's com.google.android.datatransport.runtime.scheduling class. That import shadows the
 * class of the same name in this package.
 */
package app.scheduling;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import javax.inject.Provider;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;

import java.util.concurrent.Executor;

public final class DefaultSchedulerFactory implements Provider {
    public final Provider<Executor> executorProvider;
    public final Provider<BackendRegistry> eventStoreProvider;
    /**
     * Supplies the WorkScheduler that becomes the scheduler's uploader.
     */
    public final Provider<WorkScheduler> workSchedulerProvider;
    public final Provider<EventStore> guardProvider;
    public final Provider<SynchronizationGuard> synchronizerProvider;

    public DefaultSchedulerFactory(Provider<Executor> executorProvider, Provider<BackendRegistry> eventStoreProvider,
            Provider<WorkScheduler> workSchedulerProvider, Provider<EventStore> guardProvider,
            Provider<SynchronizationGuard> synchronizerProvider) {
        this.executorProvider = executorProvider;
        this.eventStoreProvider = eventStoreProvider;
        this.workSchedulerProvider = workSchedulerProvider;
        this.guardProvider = guardProvider;
        this.synchronizerProvider = synchronizerProvider;
    }

    @Override
    public final Object get() {
        // The providers are queried in constructor order. Whether they hand back shared or fresh
        // objects depends on each provider, not on this factory.
        Executor executor = executorProvider.get();
        BackendRegistry eventStore = eventStoreProvider.get();
        WorkScheduler uploader = workSchedulerProvider.get();
        EventStore guard = guardProvider.get();
        SynchronizationGuard synchronizer = synchronizerProvider.get();
        // The argument order follows the constructor's types: Executor, BackendRegistry,
        // WorkScheduler, EventStore, SynchronizationGuard. This is why eventStore carries the
        // BackendRegistry and guard carries the EventStore.
        return new DefaultScheduler(executor, eventStore, uploader, guard, synchronizer);
    }
}
