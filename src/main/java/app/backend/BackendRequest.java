package app.backend;

import com.google.auto.value.AutoValue;

import events.Event;

/**
 * Abstract request value. BackendRequestValue is the concrete subclass.
 */
@AutoValue
public abstract class BackendRequest {
    public abstract Iterable<Event> getEvents();

    public abstract byte[] getExtras();

    @AutoValue.Builder
    public static abstract class BackendRequestBuilder {
    }
}
