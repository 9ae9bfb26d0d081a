package app.scheduling;

import app.backend.BackendTransport;
import transport.Event;
import transport.TransportContext;
import transport.api.TransportCallback;

import java.util.Objects;

/**
 * Runs on the scheduler's executor. Each run reports to the callback: null on success, otherwise
 * the exception.
 */
public final class SendEventRunnable implements Runnable {
    public final DefaultScheduler scheduler;
    public final TransportContext transportContext;
    public final TransportCallback callback;
    public final Event event;

    @Override
    public final void run() {
        DefaultScheduler scheduler = this.scheduler;
        TransportContext transportContext = this.transportContext;
        TransportCallback callback = this.callback;
        Event event = this.event;
        Objects.requireNonNull(scheduler);
        try {
            // An unregistered backend name is not thrown. It is logged and passed to the callback
            // as an IllegalArgumentException.
            BackendTransport backend = scheduler.eventStore.get(transportContext.getBackendName());
            if (backend == null) {
                String message = String.format("Transport backend '%s' is not registered",
                        transportContext.getBackendName());
                DefaultScheduler.LOGGER.warning(message);
                callback.onScheduled(new IllegalArgumentException(message));
            } else {
                // The decorated event, not the original one, is handed on.
                Event decoratedEvent = backend.decorate(event);
                scheduler.synchronizer.runGuarded(
                        new com.couchbase.lite.internal.replicator.a_2(scheduler, transportContext, decoratedEvent));
                callback.onScheduled(null);
            }
        } catch (Exception e) {
            // Any failure in lookup, decoration or runGuarded ends here and is reported, not
            // thrown.
            DefaultScheduler.LOGGER.warning("Error scheduling event " + e.getMessage());
            callback.onScheduled(e);
        }
    }

    public SendEventRunnable(DefaultScheduler scheduler, TransportContext transportContext,
            TransportCallback callback, Event event) {
        this.scheduler = scheduler;
        this.transportContext = transportContext;
        this.callback = callback;
        this.event = event;
    }
}
