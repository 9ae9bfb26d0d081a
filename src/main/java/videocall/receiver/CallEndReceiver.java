/*
 * Broadcast receiver tied to one VideoCallActivity that closes the call screen on either of two
 * actions. A cancel or timer-timeout broadcast logs a verbose message, has the activity unregister
 * its receiver, and then finishes the activity and removes its task. Any other action, or a
 * missing one, is ignored.
 */
package videocall.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.obnetec.videocall.ui.VideoCallActivity;

import timber.log.Timber;

public final class CallEndReceiver extends BroadcastReceiver {
    public final VideoCallActivity activity;

    public CallEndReceiver(VideoCallActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if ((intent == null ? null : intent.getAction()) == null) {
            return;
        }
        String action = intent.getAction();
        if (action == null) {
            return;
        }
        // Only these two actions have an effect; any other action falls through and nothing
        // happens.
        switch (action) {
            case "com.renletix.obnetec.CALL_CANCELED_FILTER": {
                Timber.tag("VideoCallActivity").log(Log.VERBOSE, "Got broadcast for cancel push - exiting");
                this.activity.unregisterReceiver();
                this.activity.finishAndRemoveTask();
                return;
            }
            case "com.renletix.obnetec.TIMER_TIMEOUT_FILTER": {
                Timber.tag("VideoCallActivity").log(Log.VERBOSE, "Got broadcast for timer timeout - exiting");
                this.activity.unregisterReceiver();
                this.activity.finishAndRemoveTask();
                return;
            }
        }
    }
}
