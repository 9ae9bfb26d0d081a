package app.transport.scheduling;

import android.content.Context;

import app.async.AsyncRunner;
import backend.Settings;
import policy.Policy;
import qf0.a_2;
import storage.Recorder;
import storage.Store;

import java.util.concurrent.Executor;

/**
 * Builds a new ScheduledService on every get(), asking each of the nine providers once per call,
 * so no instance is shared between calls.
 */
public final class ServiceFactory implements a_2 {
    public final a_2<Context> contextProvider;
    public final a_2<Settings> settingsProvider;
    public final a_2<Store> storeProvider;
    public final a_2<ResultListener> identityProvider;
    public final a_2<Executor> executorProvider;
    public final a_2<AsyncRunner> clientProvider;
    public final a_2<Policy> retryPolicyProvider;
    public final a_2<Policy> backoffPolicyProvider;
    public final a_2<Recorder> recorderProvider;

    public ServiceFactory(a_2<Context> contextProvider, a_2<Settings> settingsProvider, a_2<Store> storeProvider, a_2<ResultListener> identityProvider, a_2<Executor> executorProvider, a_2<AsyncRunner> clientProvider, a_2<Policy> retryPolicyProvider, a_2<Policy> backoffPolicyProvider, a_2<Recorder> recorderProvider) {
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
