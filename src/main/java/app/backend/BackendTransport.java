package app.backend;

import events.Event;

/**
 * Contract for sending a BackendRequest and getting a BackendResponse back.
 */
public interface BackendTransport {
    public BackendResponse send(BackendRequest request);

    public Event decorate(Event event);
}
