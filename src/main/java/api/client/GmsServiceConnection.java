/*
 * Turns the bind result for a BaseGmsClient's service connection into messages on the client's zzb
 * handler. On connect it stores a broker for the binder in client.zzr under the zzq lock, then
 * posts message 7 with a ClientStartOperation. On disconnect it clears zzr under the same lock and
 * posts message 6. A null binder skips all of this and calls BaseGmsClient.zzk with 16 instead.
 */
package api.client;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.IGmsServiceBroker;
import com.google.android.gms.common.internal.zzad;

public final class GmsServiceConnection implements ServiceConnection {

    public final BaseGmsClient client;
    /**
     * Sent as arg1 of both posted messages.
     */
    public final int clientId;

    public GmsServiceConnection(BaseGmsClient client, int id) {
        this.client = client;
        clientId = id;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        if (service == null) {
            BaseGmsClient.zzk(client, 16);
            return;
        }
        BaseGmsClient client;

        synchronized (this.client.zzq) {
            client = this.client;
            IInterface queryLocal = service.queryLocalInterface("com.google.android.gms.common.internal.IGmsServiceBroker");

            // An in-process binder already implements the broker and is used directly; any other
            // binder is wrapped in zzad.
            if (queryLocal != null && queryLocal instanceof IGmsServiceBroker) {
                client.zzr = (IGmsServiceBroker) queryLocal;
            } else {
                client.zzr = new zzad(service);
            }
        }
        client = this.client;
        int id = clientId;
        Handler handler = client.zzb;
        handler.sendMessage(handler.obtainMessage(7, id, -1, new ClientStartOperation(client, 0, null)));
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        BaseGmsClient client;

        synchronized (this.client.zzq) {
            client = this.client;
            client.zzr = null;
        }

        Handler handler = client.zzb;
        handler.sendMessage(handler.obtainMessage(6, clientId, 1));
    }
}
