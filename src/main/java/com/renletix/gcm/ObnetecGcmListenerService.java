/*
 * Receives push messages and, when a message is under a minute old and no phone call is active,
 * starts the Trueconf service with the video-call link saved in shared preferences.
 * onMessageReceived checks the message age from its timeStamp field, and initTrueconf then checks
 * the call state and the link. Each message is handled on its own; the only state kept between
 * messages is the app-open flag. The RUM monitor stays bound for the service's lifetime.
 */
package com.renletix.gcm;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.google.android.gms.gcm.GcmListenerService;
import com.hp.rum.mobile.rmservice.RUMMonitorServiceAPI;
import com.renletix.common.log.Logger;
import com.renletix.trueconf.TrueconfService;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class ObnetecGcmListenerService extends GcmListenerService {

    private static final String TAG = "MyGcmListenerService";

    /**
     * Set afresh for each message: true when the top activity of the most recent task belongs to
     * this app's package.
     */
    private static boolean mIsAppOpen = false;
    private static final int MSG_TIMEOUT = 1000 * 60;// one minute, in milliseconds

    @Override
    public void onMessageReceived(String from, Bundle data) {
        ActivityManager am = (ActivityManager) getBaseContext().getSystemService(ACTIVITY_SERVICE);
        // getRunningTasks lists tasks most recent first, so index 0 is the task in front.
        List<ActivityManager.RunningTaskInfo> services = am.getRunningTasks(Integer.MAX_VALUE);
        mIsAppOpen = false;
        if (services.get(0).topActivity.getPackageName().toString()
                .equalsIgnoreCase(getBaseContext().getPackageName().toString())) {
            mIsAppOpen = true;
        }
        if (data.get("timeStamp") != null) {

            Calendar cal = Calendar.getInstance();
            TimeZone tz = cal.getTimeZone();

            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a");
            sdf.setTimeZone(tz);
            // timeStamp is read as epoch milliseconds. Formatting and reparsing it drops the
            // millis; the seconds stay, so a one-minute limit is not cut short by the minute start.
            String localTime = sdf.format(new Date(Long.parseLong(data.get("timeStamp").toString())));

            Date currentTime = null;
            Date dateNow = new Date();
            try {
                currentTime = sdf.parse(localTime);
                // Age in whole seconds. A message stamped 45 s ago gives diff 45, below 60, and is
                // handled, while one stamped 75 s ago is ignored. A timestamp ahead of the device
                // clock gives a negative diff and also passes.
                long diff = (dateNow.getTime() - currentTime.getTime()) / 1000;
                if (diff < MSG_TIMEOUT / 1000) {
                    Logger.log("handle mssage");
                    initTrueconf();
                } else {
                    Logger.log("Message timeout - Ignore");
                }

            } catch (ParseException e) {
                Logger.log("Message error " + e.getMessage());
                e.printStackTrace();
            }

        } else {
            Logger.log("MyGcmListenerService timeStamp is null !!");
        }
    }

    /**
     * Passed to TrueconfService.generateIntent along with the link: 1000 × 60 × 2 = 120000 ms, two
     * minutes.
     */
    private static final long SDK_LOGIN_TIMEOUT = 1000 * 60L * 2L; // 2 minutes, in milliseconds
    private void initTrueconf(){
        if(isCallActive()) {
            Logger.log("initTrueconf - active call !!! ignoring push message");
            return;
        }
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
        // An absent key reads as the empty default, which the check below treats the same as an
        // empty link.
        String link = settings.getString("trueconf_video_call_link", "");
        Logger.log("initTrueconf: TC link - " + link);
        if (!TextUtils.isEmpty(link)) {
            Intent service = TrueconfService.generateIntent(this, link, SDK_LOGIN_TIMEOUT, null);
            this.startService(service);
            Logger.log("sdk started");
        }
        else {
            Logger.log("empty link - can't start sdk!");
        }
    }

    public boolean isCallActive() {
        AudioManager manager = (AudioManager) getBaseContext().getSystemService(Context.AUDIO_SERVICE);
        // Only MODE_IN_CALL counts as an active call; any other audio mode returns false.
        if (manager.getMode() == AudioManager.MODE_IN_CALL) {
            return true;
        } else {
            return false;
        }
    }
    private void sendNotification(String message) {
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
