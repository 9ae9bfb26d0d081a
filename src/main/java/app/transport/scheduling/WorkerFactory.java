/*
 * Injection provider that assembles a WorkInitializer from four injected providers: an executor,
 * an event store, a work scheduler and a synchronization guard. The constructor stores the
 * providers once in public final fields. get() resolves them only when it is called, so building
 * the factory touches none of the dependencies.
 */
package app.transport.scheduling;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import javax.inject.Provider;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

import java.util.concurrent.Executor;

/**
 * Builds a new WorkInitializer on every get(), asking each provider once per call.
 */
public final class WorkerFactory implements Provider {
    public final Provider<Executor> executorProvider;
    public final Provider<EventStore> storeProvider;
    public final Provider<WorkScheduler> identityProvider;
    public final Provider<SynchronizationGuard> clientProvider;

    /**
     * Nothing is checked here; a null provider only fails, with a NullPointerException, when get()
     * calls it.
     */
    public WorkerFactory(Provider<Executor> executorProvider, Provider<EventStore> storeProvider, Provider<WorkScheduler> identityProvider, Provider<SynchronizationGuard> clientProvider) {
        this.executorProvider = executorProvider;
        this.storeProvider = storeProvider;
        this.identityProvider = identityProvider;
        this.clientProvider = clientProvider;
    }

    @Override
    public final Object get() {
        // Argument order must match the WorkInitializer constructor.
        return new WorkInitializer(this.executorProvider.get(), this.storeProvider.get(), this.identityProvider.get(), this.clientProvider.get());
    }
}
