/*
 * Reacts to transport notifications from the native layer. A server update clears LoginCallback's
 * stored id, records the autologin flag in MyProfile, drops the connection state to
 * login-not-completed and posts EventServerUpdate with a server type taken from the service flag.
 * When the server is unavailable it drops the state, posts an event and asks the network helper
 * for an internet check. FSM state changes are relayed as events.
 */
package com.vc.jnilib.callbacks;

import android.content.Context;
import android.content.ContextWrapper;
import android.util.Log;

import com.vc.app.App;
import com.vc.data.contacts.MyProfile;
import com.vc.data.enums.ServerType;
import com.vc.intent.EventFSMStateChanged;
import com.vc.intent.EventServerUnavailable;
import com.vc.intent.EventServerUpdate;
import com.vc.jnilib.convention.IClassRegisterTag;
import com.vc.jnilib.convention.ITransportCallback;

import de.greenrobot.event.EventBus;

public class TransportCallback extends ContextWrapper implements IClassRegisterTag, ITransportCallback {
    private final static String TAG = TransportCallback.class.getSimpleName();
    /**
     * Handshake codes run 0 to 6 plus 255, and SSL codes start at 256; OnServerUpdate forwards the
     * raw result int without converting it to this enum.
     */
    public enum ServerUpdateResults {
        HANDSHAKE_OK(0),
        HANDSHAKE_ERROR_OLD_CLIENT(1),
        HANDSHAKE_ERROR_UNKNOWN(2),
        HANDSHAKE_ERROR_OLD_SERVER(3),
        HANDSHAKE_ERROR_ALIEN_SERVER(4),
        HANDSHAKE_ERROR_BUSY(5),
        HANDSHAKE_ERROR_VERIFY(6),

        HANDSHAKE_ERROR_ARCHITECT(255),

        SSL_E_NO_ERROR(256),                  /* no verification failure      = success    */
        SSL_E_NO_INIT(257),                   /* socket not valid             = error      */
        SSL_E_CRYPT_NOT_SUPPORT(258),         /* not supported error          = error      */
        SSL_E_BUF_SIZE_EXPECTED_VALUE(259),   /* baf_size expected error      = error      */
        SSL_E_DATE_ARE_NOT_CERTIFICATE(260),  /* date are not certificate     = error      */
        SSL_E_VERIFICATION_FALED(261),        /* verification failed          = error      */
        SSL_E_ARG_NOT_VALID(262),             /* arguments not valid for data = error      */
        SSL_E_DECRYPT_KEYS(263),              /* can not create valid keys    = error      */
        SSL_E_UNKNOWN_ERRORS(264);            /* unknown errors               = error      */

        private int value;
        ServerUpdateResults(int value) {
            this.value = value;
        }
        public int toInt() {
            return value;
        }
    }

    public TransportCallback(Context ctx) {
        super(ctx);
    }

    @Override
    public void OnServerUpdate(boolean service, String host, int port, int result, boolean autologin, boolean keepalive) {
        if (App.getConfig().isLogJniCallbacks){
            Log.e(TAG, "OnServerUpdate. service = " + service + " host = " + host + " port = " + port + " result = " + result + " autologin = " + autologin + " keepalive = " + keepalive);
        }
        // With lastId empty, the next loginUser call can no longer return early as already logged
        // in and goes on to attempt a login.
        LoginCallback.resetMyId();
        MyProfile.setAutologinAvailable(autologin);
        App.getManagers().getAppLogic().getConnectionChangesHandler().toLoginNotCompletedState();
        // A service flag of true maps to ONLINE_SERVICE and false maps to CUSTOM_SERVER.
        int serverType = (service) ? ServerType.ONLINE_SERVICE.toInt() : ServerType.CUSTOM_SERVER.toInt();
        EventBus.getDefault().post(new EventServerUpdate(serverType, result, autologin, keepalive));
    }

    @Override
    public void OnServerUnavailable(String serverId, boolean autologin) {
        if (App.getConfig().isLogJniCallbacks){
            Log.e(TAG, "OnServerUnavailable. serverId=" + serverId);
        }
        App.getManagers().getAppLogic().getConnectionChangesHandler().toLoginNotCompletedState();
        EventBus.getDefault().post(new EventServerUnavailable());
        App.getManagers().getAppLogic().getCheckNetworkHelper().sendCheckInetIntent();
    }

    @Override
    public String getTag() {
        return "com.trueconf.videochat.VSJActivityTransportHelper";
    }

    @Override
    public void OnFSMStateChanged(int NewState, int PrevState) {
        // The event constructor takes the previous state first, so the arguments are passed in the
        // reverse of the callback's order.
        EventBus.getDefault().post(new EventFSMStateChanged(PrevState, NewState));
    }
}
