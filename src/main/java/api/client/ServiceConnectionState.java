/*
 * Tracks one bind for a connection key and relays its results to each client in the key's set.
 * connect starts the bind and arms a timeout message. onServiceConnected and onServiceDisconnected
 * cancel that timeout, cache what they received, call each client and then set the state. The
 * handler's timeout path reuses onServiceDisconnected, and the shown callers of connect already
 * hold the connectionStatus lock.
 */
package api.client;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.os.Message;
import android.os.StrictMode;

import com.google.android.gms.common.internal.GmsClientSupervisor;
import com.google.android.gms.common.internal.zzo;
import com.google.android.gms.common.internal.zzt;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.Executor;

/**
 * One bind shared by every client of a connection key (zzo), with callbacks fanned out to each client.
 * State is 1 after connect, 2 when idle or disconnected, and 3 while a bind is pending. Callbacks
 * hold supervisor.connectionStatus so they cannot interleave with bindService or unbindService.
 */
public final class ServiceConnectionState implements ServiceConnection, zzt {
    /**
     * Whether the latest bind call succeeded; ConnectionHandlerCallback unbinds only when this is
     * true.
     */
    public boolean bound;
    /**
     * Cached so a client that joins after the connect can be handed the binder at once; null after
     * a disconnect.
     */
    public IBinder binder;
    /**
     * Kept after a disconnect, so the timeout path can use it to name the service.
     */
    public ComponentName componentName;
    public final ConnectionSupervisor supervisor;
    public final zzo connectionKey;
    /**
     * Each client connection maps to itself, so the map works as the set of the key's clients.
     */
    public final HashMap connections;
    /**
     * Starts at 2, so a fresh state counts as idle until connect moves it to 3.
     */
    public int state;

    public ServiceConnectionState(ConnectionSupervisor connectionSupervisor, zzo connectionKey) {
        this.supervisor = connectionSupervisor;
        this.connectionKey = connectionKey;
        this.connections = new HashMap();
        this.state = 2;
    }

    @Override // android.content.ServiceConnection
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        synchronized (this.supervisor.connectionStatus) {
            // Cancels the bind timeout so it cannot report a disconnect after the connection has
            // arrived.
            this.supervisor.handler.removeMessages(1, this.connectionKey);
            this.binder = iBinder;
            this.componentName = componentName;
            Iterator<ServiceConnection> it = this.connections.values().iterator();
            while (it.hasNext()) {
                it.next().onServiceConnected(componentName, iBinder);
            }
            // The state changes only after every client has been called, and the lock keeps
            // bindService from running in between.
            this.state = 1;
        }
    }

    @Override // android.content.ServiceConnection
    public final void onServiceDisconnected(ComponentName componentName) {
        synchronized (this.supervisor.connectionStatus) {
            this.supervisor.handler.removeMessages(1, this.connectionKey);
            this.binder = null;
            this.componentName = componentName;
            Iterator<ServiceConnection> it = this.connections.values().iterator();
            while (it.hasNext()) {
                it.next().onServiceDisconnected(componentName);
            }
            this.state = 2;
        }
    }

    public final void connect(String str, Executor executor) {
        // Marks the bind as pending before it starts; a failed bind below sets it back to 2.
        this.state = 3;
        StrictMode.VmPolicy vmPolicy = StrictMode.getVmPolicy();
        // From Build.VERSION_CODES.S on, StrictMode is relaxed to permit unsafe intent launch for
        // the bind, and the finally block restores the caller's policy even if binding throws.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder(vmPolicy).permitUnsafeIntentLaunch().build());
        }
        try {
            ConnectionSupervisor connectionSupervisor = this.supervisor;
            boolean isBound = connectionSupervisor.availability.zza(connectionSupervisor.context, str, this.connectionKey.zzb(connectionSupervisor.context), this, GmsClientSupervisor.getDefaultBindFlags(), executor);
            this.bound = isBound;
            if (isBound) {
                // Times out if no connection callback arrives in time
                Message obtainMessage = this.supervisor.handler.obtainMessage(1, this.connectionKey);
                this.supervisor.handler.sendMessageDelayed(obtainMessage, this.supervisor.bindTimeoutMillis);
                return;
            }
            // After a failed bind the state returns to idle and the connection is still unbound,
            // with any IllegalArgumentException from that unbind ignored.
            this.state = 2;
            try {
                ConnectionSupervisor connectionSupervisor2 = this.supervisor;
                connectionSupervisor2.availability.unbindService(connectionSupervisor2.context, this);
            } catch (IllegalArgumentException unused) {
            }
        } finally {
            StrictMode.setVmPolicy(vmPolicy);
        }
    }
}
