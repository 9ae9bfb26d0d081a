/*
 * Shares one service bind per connection key among many client ServiceConnections. bindService
 * creates or reuses the key's ServiceConnectionState and adds the client, then replays a live
 * connection, starts a new bind, or waits for one in progress. unbindService drops the client and,
 * when none remain, posts a delayed message that ConnectionHandlerCallback uses to unbind. Both
 * methods run under the connectionStatus lock, and each client must be bound to a key once before
 * it is unbound from it.
 */
package api.client;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;

import java.util.HashMap;
import java.util.concurrent.Executor;

import com.google.android.gms.common.internal.zzo;
import com.google.android.gms.common.stats.ConnectionTracker;
import com.google.android.gms.internal.common.zzi;
import javax.annotation.concurrent.GuardedBy;

/**
 * Keeps one ServiceConnectionState per connection key (zzo). The connectionStatus lock guards that map
 * and every state's client set.
 */
public final class ConnectionSupervisor extends ConnectionManager {
    public final Context context;
    /**
     * Grace period after the last client leaves before the unbind message fires, so a rebind
     * within it reuses the existing bind.
     */
    public final long unbindDelayMillis = 5000;
    /**
     * A pending bind with no callback after 300000 ms, which is five minutes, is reported to its
     * clients as disconnected.
     */
    public final long bindTimeoutMillis = 300000;
    /**
     * Maps each key to its ServiceConnectionState; in this code entries are removed only by the
     * delayed unbind message.
     */
    @GuardedBy("connectionStatus")
    public final HashMap connectionStatus = new HashMap();
    public volatile zzi handler;
    public final ConnectionTracker availability;

    public ConnectionSupervisor(Context context, Looper looper) {
        ConnectionHandlerCallback connectionHandlerCallback = new ConnectionHandlerCallback(this);
        // Holds the application context rather than the caller's, so the supervisor does not keep
        // the caller's context alive.
        this.context = context.getApplicationContext();
        this.handler = new zzi(looper, connectionHandlerCallback);
        this.availability = ConnectionTracker.getInstance();
    }

    @Override // api.client.ConnectionManager
    public final void unbindService(zzo connectionKey, ServiceConnection serviceConnection) {
        synchronized (this.connectionStatus) {
            ServiceConnectionState serviceConnectionState = (ServiceConnectionState) this.connectionStatus.get(connectionKey);
            // Unbinding a key that has no entry, or a client that is not in its set, throws
            // IllegalStateException.
            if (serviceConnectionState == null) {
                throw new IllegalStateException("Nonexistent connection status for service config: ".concat(connectionKey.toString()));
            }
            if (serviceConnectionState.connections.containsKey(serviceConnection)) {
                serviceConnectionState.connections.remove(serviceConnection);
                // Only the last client's departure schedules the unbind, and the handler checks
                // again that the set is empty when it runs.
                if (serviceConnectionState.connections.isEmpty()) {
                    Message obtainMessage = this.handler.obtainMessage(0, connectionKey);
                    this.handler.sendMessageDelayed(obtainMessage, this.unbindDelayMillis);
                }
            } else {
                throw new IllegalStateException("Trying to unbind a GmsServiceConnection  that was not bound before.  config=" + connectionKey.toString());
            }
        }
    }

    @Override // api.client.ConnectionManager
    public final boolean bindService(zzo connectionKey, ServiceConnection serviceConnection, String str, Executor executor) {
        boolean z;
        synchronized (this.connectionStatus) {
            ServiceConnectionState serviceConnectionState = (ServiceConnectionState) this.connectionStatus.get(connectionKey);
            if (serviceConnectionState == null) {
                // The client goes into the set before connect, so the connection callback, once it
                // can take the lock, reports to it as well.
                serviceConnectionState = new ServiceConnectionState(this, connectionKey);
                serviceConnectionState.connections.put(serviceConnection, serviceConnection);
                serviceConnectionState.connect(str, executor);
                this.connectionStatus.put(connectionKey, serviceConnectionState);
            } else {
                // A joining client cancels any delayed unbind still pending for this key.
                this.handler.removeMessages(0, connectionKey);
                if (!serviceConnectionState.connections.containsKey(serviceConnection)) {
                    serviceConnectionState.connections.put(serviceConnection, serviceConnection);
                    int i = serviceConnectionState.state;
                    // State 1 hands over the cached binder at once, state 2 starts a new bind, and
                    // state 3 leaves the client to be reached by the pending bind's callback.
                    if (i == 1) {
                        ComponentName componentName = serviceConnectionState.componentName;
                        serviceConnection.onServiceConnected(componentName, serviceConnectionState.binder);
                    } else if (i == 2) {
                        serviceConnectionState.connect(str, executor);
                    }
                } else {
                    throw new IllegalStateException("Trying to bind a GmsServiceConnection that was already connected before.  config=" + connectionKey.toString());
                }
            }
            // Reports whether the latest bind attempt for this key succeeded, not whether the
            // service has connected yet.
            z = serviceConnectionState.bound;
        }
        return z;
    }
}
