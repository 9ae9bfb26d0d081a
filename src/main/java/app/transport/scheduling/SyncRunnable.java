/*
 * Runs one upload attempt for a transport context: inside the runtime's guard it first runs a
 * CallbackDispatcher built on the event store, then checks for a connected network. When
 * connected, it hands the context and attempt to logAndUpdateState; otherwise a
 * SummaryCallbackTask under the guard schedules attempt + 1.
 */
package app.transport.scheduling;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import app.dispatch2.CallbackDispatcher;

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

import com.google.android.datatransport.runtime.TransportContext;

public final class SyncRunnable implements Runnable {
    public final Uploader runtime;
    public final TransportContext transportContext;
    public final int attempt;
    public final Runnable onComplete;

    public SyncRunnable(Uploader transportRuntime, TransportContext transportContext, int i, Runnable runnable) {
        this.runtime = transportRuntime;
        this.transportContext = transportContext;
        this.attempt = i;
        this.onComplete = runnable;
    }

    @Override
    public void run() {
        try {
            SynchronizationGuard guard = runtime.guard;
            EventStore eventStore = runtime.eventStore;
            guard.runCriticalSection(new CallbackDispatcher(eventStore, 4));
            // getActiveNetworkInfo returns null when no network is active, and the check below
            // treats that like a disconnected network.
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) runtime.context.getSystemService("connectivity"))
                    .getActiveNetworkInfo();
            if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                // No connection: schedule the next attempt instead of uploading now.
                runtime.guard.runCriticalSection(new SummaryCallbackTask(runtime, transportContext, attempt));
            } else {
                runtime.logAndUpdateState(transportContext, attempt);
            }
        } catch (SynchronizationException e) {
            // A SynchronizationException from the guard reschedules directly on workScheduler,
            // outside the guard; attempt 2 becomes schedule(context, 3).
            runtime.workScheduler.schedule(transportContext, attempt + 1);
        } finally {
            // Runs after an upload, a reschedule or any exception, so the caller's completion hook
            // is not skipped.
            onComplete.run();
        }
    }
}
