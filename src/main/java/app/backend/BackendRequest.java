/*
 * Describes a request as abstract accessors for a sequence of events and an extras byte array,
 * implemented by BackendRequestValue.
 */
package app.backend;

import com.google.auto.value.AutoValue;

import com.google.android.datatransport.runtime.EventInternal;

@AutoValue
public abstract class BackendRequest {
    public abstract Iterable<EventInternal> getEvents();

    public abstract byte[] getExtras();

    @AutoValue.Builder
    public static abstract class BackendRequestBuilder {
    }
}
