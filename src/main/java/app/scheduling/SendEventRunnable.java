/*
 * Runs on the scheduler's executor to carry one event through. It looks up the backend by the
 * context's backend name, logs and reports an IllegalArgumentException if none is registered, and
 * otherwise decorates the event. The decorated event is passed to a critical section through the
 * synchronizer, and onSchedule(null) signals success. Any Exception on the way is logged and
 * handed to the callback.
 */
package app.scheduling;

import com.google.android.datatransport.runtime.backends.TransportBackend;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.TransportScheduleCallback;

import java.util.Objects;

public final class SendEventRunnable implements Runnable {
    public final DefaultScheduler scheduler;
    public final TransportContext transportContext;
    public final TransportScheduleCallback callback;
    public final EventInternal event;

    @Override
    public final void run() {
        DefaultScheduler scheduler = this.scheduler;
        TransportContext transportContext = this.transportContext;
        TransportScheduleCallback callback = this.callback;
        EventInternal event = this.event;
        // This check sits outside the try, so a null scheduler throws to the executor rather than
        // reaching the callback.
        Objects.requireNonNull(scheduler);
        try {
            TransportBackend backend = scheduler.eventStore.get(transportContext.getBackendName());
            if (backend == null) {
                String message = String.format("Transport backend '%s' is not registered",
                        transportContext.getBackendName());
                DefaultScheduler.LOGGER.warning(message);
                // The exception is passed to the callback rather than thrown, so the executor
                // thread keeps running.
                callback.onSchedule(new IllegalArgumentException(message));
            } else {
                EventInternal decoratedEvent = backend.decorate(event);
                scheduler.synchronizer.runCriticalSection(
                        new com.couchbase.lite.internal.replicator.a_2(scheduler, transportContext, decoratedEvent));
                // This is reached only after runCriticalSection returns normally; an exception
                // from it goes to the catch instead.
                callback.onSchedule(null);
            }
        } catch (Exception e) {
            DefaultScheduler.LOGGER.warning("Error scheduling event " + e.getMessage());
            callback.onSchedule(e);
        }
    }

    public SendEventRunnable(DefaultScheduler scheduler, TransportContext transportContext,
            TransportScheduleCallback callback, EventInternal event) {
        this.scheduler = scheduler;
        this.transportContext = transportContext;
        this.callback = callback;
        this.event = event;
    }
}
