/*
 * Links the SSO remote service to a JuniperSsoManager. On connect it stores a RemoteService2 for
 * the binder in the manager, tells the listener the service is up and logs it. On disconnect it
 * clears that reference, tells the listener the service is down and logs that.
 */
package app.juniper;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.util.Log;

import com.renletix.obnetec.RemoteService2;

import timber.log.Timber;
import sso.SsoStateListener;

public final class JuniperServiceConnection implements ServiceConnection {

    public final JuniperSsoManager manager;

    public final SsoStateListener listener;

    public JuniperServiceConnection(JuniperSsoManager manager, SsoStateListener listener) {
        this.manager = manager;
        this.listener = listener;
    }
    @Override
    public final void onServiceConnected(ComponentName name, IBinder binder) {
        RemoteService2 service;
        // A null binder leaves service null, yet the listener is still told that the connection is
        // up.
        if (binder == null) {
            service = null;
        } else {
            // use the local object when bound in-process, otherwise talk to the service through a proxy
            IInterface localInterface = binder.queryLocalInterface("com.renletix.obnetec.IRemoteService");
            service = localInterface instanceof RemoteService2 ? (RemoteService2) localInterface
                    : new RemoteService2.Stub.Proxy(binder);
        }
        manager.service = service;
        listener.onSsoStateChanged(true);
        Timber.tag("JuniperSSOManager").log(Log.DEBUG, "sso service connected");

    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        // The reference is cleared before the listener is notified, so the listener cannot reach
        // the old service through the manager.
        manager.service = null;
        listener.onSsoStateChanged(false);
        Timber.tag("JuniperSSOManager").log(Log.DEBUG, "sso service disconnected");
    }
}
