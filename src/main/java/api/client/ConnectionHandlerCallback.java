/*
 * Runs the supervisor's delayed work on its handler thread: forgetting a connection key whose
 * clients have all left, and turning a bind that never reported back into a disconnect for its
 * waiting clients. Both paths take the supervisor's connectionStatus lock and look the key up
 * again, so a message that arrives after the state has changed does nothing.
 */
package api.client;

import android.content.ComponentName;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.zzo;

public final class ConnectionHandlerCallback implements Handler.Callback {
    public final ConnectionSupervisor supervisor;

    public ConnectionHandlerCallback(ConnectionSupervisor connectionSupervisor) {
        this.supervisor = connectionSupervisor;
    }

    // what 0: delayed unbind of an unused connection; what 1: bind timeout
    @Override // android.os.Handler.Callback
    public final boolean handleMessage(Message message) {
        int i = message.what;
        if (i != 0) {
            if (i == 1) {
                synchronized (this.supervisor.connectionStatus) {
                    zzo connectionKey = (zzo) message.obj;
                    ServiceConnectionState serviceConnectionState = (ServiceConnectionState) this.supervisor.connectionStatus.get(connectionKey);
                    // Acting only in state 3 means a bind that has already connected or
                    // disconnected ignores a stale timeout.
                    if (serviceConnectionState != null && serviceConnectionState.state == 3) {
                        Log.e("GmsClientSupervisor", "Timeout waiting for ServiceConnection callback ".concat(String.valueOf(connectionKey)), new Exception());
                        ComponentName componentName = serviceConnectionState.componentName;
                        // The disconnect needs a name: the one last reported by a callback, else
                        // the key's zza(), else a ComponentName built from the key's zzc() with
                        // class "unknown"; checkNotNull throws if that string is null too.
                        if (componentName == null) {
                            componentName = connectionKey.zza();
                        }
                        if (componentName == null) {
                            String str = connectionKey.zzc();
                            Preconditions.checkNotNull(str);
                            componentName = new ComponentName(str, "unknown");
                        }
                        serviceConnectionState.onServiceDisconnected(componentName);
                    }
                }
                return true;
            }
            // Returning false for any other what lets the Handler fall back to its own
            // handleMessage.
            return false;
        }
        synchronized (this.supervisor.connectionStatus) {
            zzo connectionKey2 = (zzo) message.obj;
            ServiceConnectionState serviceConnectionState2 = (ServiceConnectionState) this.supervisor.connectionStatus.get(connectionKey2);
            // A client may have rebound during the 5000 ms delay, and a non-empty set means the
            // state is in use again and is kept.
            if (serviceConnectionState2 != null && serviceConnectionState2.connections.isEmpty()) {
                if (serviceConnectionState2.bound) {
                    // The pending timeout is cancelled before unbinding so it cannot fire later
                    // for a state that is gone.
                    serviceConnectionState2.supervisor.handler.removeMessages(1, serviceConnectionState2.connectionKey);
                    ConnectionSupervisor connectionSupervisor = serviceConnectionState2.supervisor;
                    connectionSupervisor.availability.unbindService(connectionSupervisor.context, serviceConnectionState2);
                    serviceConnectionState2.bound = false;
                    serviceConnectionState2.state = 2;
                }
                // Removing the entry, bound or not, makes the next bindService for this key build
                // a fresh state and bind again.
                this.supervisor.connectionStatus.remove(connectionKey2);
            }
        }
        return true;
    }
}
