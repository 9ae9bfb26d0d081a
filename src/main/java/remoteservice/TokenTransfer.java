/*
 * Runs once the token service is bound. It holds the three token strings given at construction and
 * writes them to the service in one saveTokens call.
 */
package remoteservice;

import android.os.RemoteException;

import timber.log.Timber;

/**
 * Saves the session tokens in the bound token service, then tells the client's callback.
 */
public final class TokenTransfer implements Runnable {
    public final RemoteServiceClient client;
    public final String accessToken;
    public final String expirationTime;
    public final String refreshToken;

    public TokenTransfer(RemoteServiceClient client, String accessToken, String expirationTime, String refreshToken) {
        this.client = client;
        this.accessToken = accessToken;
        this.expirationTime = expirationTime;
        this.refreshToken = refreshToken;
    }

    @Override
    public void run() {
        // client.service must be set before run is called. A RemoteException is logged and not
        // rethrown, so the callback below still runs after a failed save.
        try {
            client.service.saveTokens(accessToken, expirationTime, refreshToken);
        } catch (RemoteException e) {
            Timber.e(e, "saving tokens in the remote service failed");
        }
        // The callback is optional; a null callback just skips the notice.
        if (client.callback != null) {
            client.callback.onTokensSaved();
        }
    }
}
