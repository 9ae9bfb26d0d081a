/*
 * Reacts to SSO state changes: when active, pushes the current session's ID type, ID number, dsid
 * cookie and danaInfo to the SSO service, then signals completion.
 */
package app.juniper;

import android.os.RemoteException;
import android.util.Log;

import sso.SsoCallback;
import sso.SsoStateListener;
import timber.log.Timber;

public final class SsoParamsListener implements SsoStateListener {

    public final JuniperSsoManager sessionManager;

    public SsoParamsListener(JuniperSsoManager sessionManager) {
        this.sessionManager = sessionManager;
    }

    @Override
    public final void onSsoStateChanged(boolean active) {
        JuniperSsoManager manager = sessionManager;
        if (active) {
            JuniperSession session = manager.sessionStore.getSession();
            // The numeric ID code is sent as its decimal string; 7 becomes "7".
            String idType = Integer.toString(session.idCode);
            String idNumber = session.idNumber;
            String pdsId = session.cookies.dsid;
            String danaInfo = session.danaInfo;
            try {
                manager.service.setCredentials(idType, idNumber, pdsId, danaInfo);
            } catch (RemoteException e) {
                Timber.tag("JuniperSSOManager").log(Log.ERROR, e, "error setting sso parameters");
            }
        }

        // Completion fires whether the state is active or not, and even after a RemoteException,
        // which is only logged; a null callback is skipped.
        SsoCallback callback = manager.callback;
        if (callback != null) {
            callback.onComplete();
        }
    }
}
