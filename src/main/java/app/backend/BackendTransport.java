/*
 * Declares sending a BackendRequest for a BackendResponse and decorating one event.
 */
package app.backend;

import com.google.android.datatransport.runtime.EventInternal;

public interface BackendTransport {
    public BackendResponse send(BackendRequest request);

    public EventInternal decorate(EventInternal event);
}
