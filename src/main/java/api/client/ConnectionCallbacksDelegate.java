package api.client;

import com.google.android.gms.common.api.internal.ConnectionCallbacks;

/**
 * Adapts ConnectionCallbacks to ApiClient.ConnectionListener, forwarding both calls unchanged,
 * including the suspension cause.
 */
public final class ConnectionCallbacksDelegate implements ApiClient.ConnectionListener {

    public final ConnectionCallbacks delegate;

    public ConnectionCallbacksDelegate(final ConnectionCallbacks callbacks) {
        this.delegate = callbacks;
    }

    @Override
    public final void onConnectionSuspended(final int cause) {
        this.delegate.onConnectionSuspended(cause);
    }

    @Override
    public final void onConnected() {
        this.delegate.onConnected();
    }
}
