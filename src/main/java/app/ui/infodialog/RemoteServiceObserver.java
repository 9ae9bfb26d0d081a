/*
 * For each token response, sets a navigation callback on the navigation manager's shared service
 * client and binds to a remote service by explicit component. The callback is built from the
 * manager and an AppInstallCheckListener for the same activity. The three token strings go into a
 * TokenTransfer, which the connection object receives together with the client.
 */
package app.ui.infodialog;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.Observer;

import auth.TokenResponse;

import com.renletix.obnetec.ui.datos.view.DatosActivity;

import app.navigation3.NavigationManager;
import navigation.NavigationServiceCallback;

import remoteservice.RemoteServiceClient;
import remoteservice.RemoteServiceConnection;
import remoteservice.TokenTransfer;

public final class RemoteServiceObserver implements Observer<TokenResponse> {
    public final DatosActivity activity;

    public RemoteServiceObserver(DatosActivity activity) {this.activity = activity;}

    @Override
    public void onChanged(TokenResponse it) {
        NavigationManager navigationManager = activity.getHandler();
        // A null response fails here, before anything is built or bound.
        String accessToken = it.accessToken;
        String expirationTime = it.expirationTime;
        String refreshToken = it.refreshToken;
        AppInstallCheckListener installCheckListener = new AppInstallCheckListener(activity);
        RemoteServiceClient serviceClient = navigationManager.serviceClient;
        NavigationServiceCallback callback = new NavigationServiceCallback(navigationManager, installCheckListener);
        // This assignment is on the shared client, so each emission replaces the callback set by
        // the one before.
        serviceClient.callback = callback;
        TokenTransfer tokenTransfer = new TokenTransfer(serviceClient, accessToken, expirationTime, refreshToken);
        // The tokens are handed over once the remote service is bound
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.renletix.obnetec", "com.renletix.obnetec.DatosRemoteService"));
        intent.setAction("action_remote_server_service");
        // BIND_AUTO_CREATE creates the service if it is not running. The explicit component names
        // its package and class.
        activity.bindService(intent, new RemoteServiceConnection(serviceClient, tokenTransfer), Context.BIND_AUTO_CREATE);
    }
}
