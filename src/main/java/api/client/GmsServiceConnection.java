package api.client;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;

public final class GmsServiceConnection implements ServiceConnection {

    public final ApiClient client;
    public final int clientId;

    public GmsServiceConnection(ApiClient client, int id) {
        this.client = client;
        clientId = id;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        // A null binder is reported to the client and no start message is posted.
        if (service == null) {
            ApiClient.onNullBinder(client);
            return;
        }
        ApiClient client;

        synchronized (this.client.lock) {
            client = this.client;
            IInterface queryLocal = service.queryLocalInterface("com.google.android.gms.common.internal.IGmsServiceBroker");

            // A local interface means the broker is in this process and is used directly;
            // otherwise calls go through a proxy over the binder.
            if (queryLocal != null && queryLocal instanceof IGetServiceCallbacks) {
                client.service = (IGetServiceCallbacks) queryLocal;
            } else {
                client.service = new ServiceProxy(service);
            }
        }
        client = this.client;
        int id = clientId;
        Handler handler = client.handler;
        // Message 7 is posted after client.lock is released, so the handler's work never runs
        // under that lock.
        handler.sendMessage(handler.obtainMessage(7, id, -1, new ClientStartOperation(client, 0, null)));
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        ApiClient client;

        synchronized (this.client.lock) {
            client = this.client;
            client.service = null;
        }

        Handler handler = client.handler;
        // The service is cleared under the lock before message 6 is posted, so the handler never
        // sees the old binder.
        handler.sendMessage(handler.obtainMessage(6, clientId, 1));
    }
}
