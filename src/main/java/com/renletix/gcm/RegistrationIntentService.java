/*
 * Fetches the GCM registration token, publishes it in App.gcmRegistrationToken and sends it to the
 * server through Session, then records the outcome in shared preferences under the GcmPreferences
 * keys. If any step fails, the code sends the token stored by an earlier successful run instead,
 * or "invalid_token" when none exists, and clears the sent flag. Either way a local
 * REGISTRATION_COMPLETE broadcast follows, so listeners learn that the run has ended.
 */
package com.renletix.gcm;

import android.app.IntentService;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.android.gms.iid.InstanceID;
import com.hp.rum.mobile.rmservice.RUMMonitorServiceAPI;
import com.renletix.app.App;
import com.renletix.common.log.Logger;
import com.renletix.common.state.Session;
import com.renletix.obnetec.R;

public class RegistrationIntentService extends IntentService {

    private static final String TAG = "RegIntentService";

    public RegistrationIntentService() {
        super(TAG);
        Logger.log("RegIntentServiceGCM Registration initializing...");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String token = null;
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        try {
            Logger.log("RegIntentServiceGCM Registration Token starting...");
            // Initially this call goes out to the network to retrieve the token, subsequent calls
            // are local.
            token = InstanceID.getInstance(this).getToken(getString(R.string.gcm_defaultSenderId),
                    GoogleCloudMessaging.INSTANCE_ID_SCOPE, null);
            Logger.log("RegIntentServiceGCM Registration Token: " + token);

            App.gcmRegistrationToken = token;

            sendRegistrationToServer(token);

            // Remember that the token was sent and store the token itself.
            sharedPreferences.edit().putBoolean(GcmPreferences.SENT_TOKEN_TO_SERVER, true).apply();
            sharedPreferences.edit().putString(GcmPreferences.GCM_REGISTRATION_TOKEN, token).apply();
        } catch (Exception e) {
            // Fall back to the previously stored token.
            String gcmPreviousToken = sharedPreferences.getString(GcmPreferences.GCM_REGISTRATION_TOKEN, "invalid_token");
            // This catch also runs when a fresh token was fetched but sending it failed;
            // App.gcmRegistrationToken then reverts from the new token to the stored one.
            App.gcmRegistrationToken = gcmPreviousToken;
            Logger.log("RegIntentServiceGCM previousToken Token: " + gcmPreviousToken);
            // The retry has its own catch, so a second failure is logged instead of escaping
            // before the broadcast.
            try {
                sendRegistrationToServer(gcmPreviousToken);
            } catch (Exception retryError) {
                Logger.log("RegIntentServiceFailed to send previous token: " + retryError);
            }

            Logger.log("RegIntentServiceFailed to complete token refresh: " + e);
            // The flag is cleared even when the retry above succeeded.
            sharedPreferences.edit().putBoolean(GcmPreferences.SENT_TOKEN_TO_SERVER, false).apply();
        }
        // Notify that registration has completed.
        Intent registrationComplete = new Intent(GcmPreferences.REGISTRATION_COMPLETE);
        LocalBroadcastManager.getInstance(this).sendBroadcast(registrationComplete);
        Logger.log("RegIntentServiceGCM Registration Token end.");
    }

    /**
     * Sends the GCM registration token to the app's server.
     *
     * @param token The token to send.
     */
    private void sendRegistrationToServer(String token) {
        Logger.log("RegIntentService sendRegistrationToServe registration send to server");
        // Exceptions from Session are not caught here; they reach the catch blocks in
        // onHandleIntent.
        Session.getInstance().sendGcmRegistrationToken(token, Session.getApplicationTimeout());
        Logger.log("RegIntentService sendRegistrationToServe registration send to server finished");
    }

    @Override
    public void onCreate() {
        // Binding here and unbinding in onDestroy keeps the monitor attached for the whole life of
        // the service.
        RUMMonitorServiceAPI.bindService(this);
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        RUMMonitorServiceAPI.unbindService(this);
        super.onDestroy();
    }

}
