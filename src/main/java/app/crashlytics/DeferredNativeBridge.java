/*
 * Stands in for a native bridge that arrives later through a Deferred. Queries answer with empty
 * results until the bridge is stored, while session opening is queued on the Deferred and replayed
 * once the bridge is available.
 */
package app.crashlytics;

import com.google.firebase.inject.Deferred;

import java.util.concurrent.atomic.AtomicReference;

import sessiondata.SessionConfig;

public final class DeferredNativeBridge implements NativeBridge {
    
    /**
     * Empty until the availability callback runs; the atomic reference lets other threads see the
     * bridge the callback stores.
     */
    public final AtomicReference<NativeBridge> delegate = new AtomicReference<>(null);
    public final Deferred<NativeBridge> provider;
    
    public DeferredNativeBridge(final Deferred<NativeBridge> provider) {
        this.provider = provider;
        // Keep the native bridge once it becomes available
        provider.whenAvailable(sourceHolder -> delegate.set(sourceHolder.get()));
    }
    
    @Override
    public final CrashSession getSession(final String userKey) {
        final NativeBridge bridge = delegate.get();
        // Before the bridge arrives this returns the shared NO_OP session rather than null.
        return bridge == null ? NO_OP : bridge.getSession(userKey);
    }
    
    @Override
    public final boolean isReady() {
        final NativeBridge bridge = delegate.get();
        return bridge != null && bridge.isReady();
    }
    
    @Override
    public final boolean hasSession(final String sessionId) {
        final NativeBridge bridge = delegate.get();
        return bridge != null && bridge.hasSession(sessionId);
    }
    
    @Override
    public final void openSession(final String sessionId, 
                           final String userKey, 
                           final long heartbeatInterval,
                           final SessionConfig config) {
        CrashLogger.DEFAULT.verbose("Deferring native open session: " + sessionId);
        // Not routed through delegate, so an open requested before the bridge exists is kept and
        // waits for it.
        provider.whenAvailable(new DeferredOpenSession(sessionId, userKey, heartbeatInterval, config));
    }
    
    public static final NoOpSession NO_OP = new NoOpSession();
    
    public static final class NoOpSession implements CrashSession {
    }
}
