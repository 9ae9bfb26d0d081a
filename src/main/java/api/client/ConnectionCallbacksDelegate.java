/*
 * Bridges a ConnectionCallbacks listener into the BaseConnectionCallbacks interface, so code that
 * expects the base form can notify it; each event goes straight to the wrapped instance, and no
 * state of its own is kept.
 */
package api.client;

import android.os.Bundle;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.internal.BaseGmsClient.BaseConnectionCallbacks;

/**
 * Adapts ConnectionCallbacks to BaseConnectionCallbacks, forwarding both calls unchanged,
 * including the suspension cause.
 */
public final class ConnectionCallbacksDelegate implements BaseConnectionCallbacks {

    /**
     * Set once in the constructor; both callbacks are passed to it.
     */
    public final ConnectionCallbacks delegate;

    public ConnectionCallbacksDelegate(final ConnectionCallbacks callbacks) {
        this.delegate = callbacks;
    }

    @Override
    public final void onConnectionSuspended(final int cause) {
        this.delegate.onConnectionSuspended(cause);
    }

    @Override
    public final void onConnected(final Bundle connectionHint) {
        this.delegate.onConnected(connectionHint);
    }
}
