/*
 * Closes the waiting room activity when an incoming video call broadcast arrives.
 */
package appointment.details;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.renletix.obnetec.videocall.waitingroom.view.VideoCallWaitingRoomActivity;

import timber.log.Timber;
public final class IncomingVideoCallReceiver extends BroadcastReceiver {

    public final VideoCallWaitingRoomActivity activity;

    public IncomingVideoCallReceiver(VideoCallWaitingRoomActivity videoCallWaitingRoomActivity) {
        this.activity = videoCallWaitingRoomActivity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Every broadcast is logged, including those that are then ignored.
        Timber.tag("VideoCallWaitingRoomActivity").log(Log.VERBOSE, "onReceive");
        // A null intent, a null action or any other action is ignored; only an exact match on the
        // incoming video call action finishes the activity.
        if (intent != null && intent.getAction() != null && kotlin.jvm.internal.Intrinsics.areEqual(intent.getAction(), "com.renletix.obnetec.INCOMING_VIDEO_CALL")) {
            Timber.tag("VideoCallWaitingRoomActivity").log(Log.VERBOSE, "Finishing waiting room activity");
            this.activity.finish();
        }
    }
}
