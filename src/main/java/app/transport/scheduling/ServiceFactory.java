package app.transport.scheduling;

import android.content.Context;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.runtime.time.Clock;
import javax.inject.Provider;
import storage.Recorder;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

import java.util.concurrent.Executor;

/**
 * Builds a new Uploader on every get(), asking each of the nine providers once per call,
 * so no instance is shared between calls.
 */
public final class ServiceFactory implements Provider {
    public final Provider<Context> contextProvider;
    public final Provider<BackendRegistry> settingsProvider;
    public final Provider<EventStore> storeProvider;
    public final Provider<WorkScheduler> identityProvider;
    public final Provider<Executor> executorProvider;
    public final Provider<SynchronizationGuard> clientProvider;
    public final Provider<Clock> retryPolicyProvider;
    public final Provider<Clock> backoffPolicyProvider;
    public final Provider<Recorder> recorderProvider;

    public ServiceFactory(Provider<Context> contextProvider, Provider<BackendRegistry> settingsProvider, Provider<EventStore> storeProvider, Provider<WorkScheduler> identityProvider, Provider<Executor> executorProvider, Provider<SynchronizationGuard> clientProvider, Provider<Clock> retryPolicyProvider, Provider<Clock> backoffPolicyProvider, Provider<Recorder> recorderProvider) {
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
        this.storeProvider = storeProvider;
        this.identityProvider = identityProvider;
        this.executorProvider = executorProvider;
        this.clientProvider = clientProvider;
        this.retryPolicyProvider = retryPolicyProvider;
        this.backoffPolicyProvider = backoffPolicyProvider;
        this.recorderProvider = recorderProvider;
    }

    @Override
    public final Object get() {
        // Arguments must match the constructor order exactly. Both Clock providers have the same
        // type, so swapping retry and backoff would still compile but pass each policy into the
        // other's slot.
        return new Uploader(this.contextProvider.get(), this.settingsProvider.get(), this.storeProvider.get(), this.identityProvider.get(), this.executorProvider.get(), this.clientProvider.get(), this.retryPolicyProvider.get(), this.backoffPolicyProvider.get(), this.recorderProvider.get());
    }
}
