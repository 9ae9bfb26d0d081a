package app.scheduling;

import transport.Event;
import transport.TransportContext;
import transport.api.TransportCallback;

/**
 * The outcome is reported through the callback, not by a return value.
 */
public interface Scheduler {
    void schedule(TransportContext transportContext, Event event, TransportCallback callback);
}
