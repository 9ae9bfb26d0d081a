package app.transport.scheduling;

import android.content.Context;

import app.async.AsyncRunner;
import backend.Settings;
import policy.Policy;
import javax.inject.Provider;
import storage.Recorder;
import storage.Store;

import java.util.concurrent.Executor;

/**
 * Builds a new ScheduledService on every get(), asking each of the nine providers once per call,
 * so no instance is shared between calls.
 */
public final class ServiceFactory implements Provider {
    public final Provider<Context> contextProvider;
    public final Provider<Settings> settingsProvider;
    public final Provider<Store> storeProvider;
    public final Provider<ResultListener> identityProvider;
    public final Provider<Executor> executorProvider;
    public final Provider<AsyncRunner> clientProvider;
    public final Provider<Policy> retryPolicyProvider;
    public final Provider<Policy> backoffPolicyProvider;
    public final Provider<Recorder> recorderProvider;

    public ServiceFactory(Provider<Context> contextProvider, Provider<Settings> settingsProvider, Provider<Store> storeProvider, Provider<ResultListener> identityProvider, Provider<Executor> executorProvider, Provider<AsyncRunner> clientProvider, Provider<Policy> retryPolicyProvider, Provider<Policy> backoffPolicyProvider, Provider<Recorder> recorderProvider) {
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
        // Arguments must match the constructor order exactly. Both Policy providers have the same
        // type, so swapping retry and backoff would still compile but pass each policy into the
        // other's slot.
        return new ScheduledService(this.contextProvider.get(), this.settingsProvider.get(), this.storeProvider.get(), this.identityProvider.get(), this.executorProvider.get(), this.clientProvider.get(), this.retryPolicyProvider.get(), this.backoffPolicyProvider.get(), this.recorderProvider.get());
    }
}
