/*
 * Holds the arguments of one openSession call and forwards them to the native bridge when the
 * Deferred hands over a provider.
 */
package app.crashlytics;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import sessiondata.SessionConfig;

public final class DeferredOpenSession implements Deferred.DeferredHandler<NativeBridge> {
    public final String sessionId;
    public final String sessionName;
    public final long timestamp;
    public final SessionConfig config;
    
    public DeferredOpenSession(final String sessionId,
                        final String sessionName,
                        final long timestamp,
                        final SessionConfig config) {
        this.sessionId = sessionId;
        this.sessionName = sessionName;
        this.timestamp = timestamp;
        this.config = config;
    }
    
    @Override
    public final void handle(final Provider<NativeBridge> sourceHolder) {
        NativeBridge provider = sourceHolder.get();
        // Arguments go to openSession in the order they were taken, so the second and third values
        // keep the positions DeferredNativeBridge gave them.
        provider.openSession(sessionId, sessionName, timestamp, config);
    }
}
