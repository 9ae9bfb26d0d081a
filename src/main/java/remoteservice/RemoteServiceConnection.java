package remoteservice;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import app.consumer.IDatosRemoteService;

/**
 * Binds the token service: once connected, the client holds the service and the tokens are handed
 * over.
 */
public final class RemoteServiceConnection implements ServiceConnection {
    public final RemoteServiceClient client;
    public final TokenTransfer tokenTransfer;

    public RemoteServiceConnection(RemoteServiceClient client, TokenTransfer tokenTransfer) {
        this.client = client;
        this.tokenTransfer = tokenTransfer;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        // The service runs in this process, so the binder is normally the service's own stub.
        IInterface local = binder.queryLocalInterface("com.renletix.obnetec.IDatosRemoteService");
        client.service = local instanceof IDatosRemoteService
                ? (IDatosRemoteService) local
                : new IDatosRemoteService.Stub.Proxy(binder);
        tokenTransfer.run();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        client.service = null;
    }
}
