/*
 * Implements Scheduler by wrapping each event in a SendEventRunnable and handing it to the
 * executor. Backend lookup, decoration and storage therefore happen off the caller's thread, and
 * the result comes back only through the callback. The runnable reads the public final fields
 * directly. The field names do not match their types: eventStore holds a BackendRegistry and guard
 * holds an EventStore.
 */
package app.scheduling;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.Transport;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.TransportScheduleCallback;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

public final class DefaultScheduler implements Scheduler {
    /**
     * Shared with SendEventRunnable, which logs its warnings through this logger named after
     * Transport.
     */
    public static final Logger LOGGER = Logger.getLogger(Transport.class.getName());
    public final Executor executor;
    public final BackendRegistry eventStore;
    public final WorkScheduler uploader;
    public final EventStore guard;
    public final SynchronizationGuard synchronizer;

    public DefaultScheduler(Executor executor, BackendRegistry eventStore, WorkScheduler uploader,
            EventStore guard, SynchronizationGuard synchronizer) {
        this.executor = executor;
        this.eventStore = eventStore;
        this.uploader = uploader;
        this.guard = guard;
        this.synchronizer = synchronizer;
    }

    @Override
    public final void schedule(TransportContext transportContext, EventInternal event, TransportScheduleCallback callback) {
        // Returns as soon as the executor accepts the task. Failures raised inside the runnable
        // reach the caller through the callback, not as exceptions from schedule.
        executor.execute(new SendEventRunnable(this, transportContext, callback, event));
    }
}
