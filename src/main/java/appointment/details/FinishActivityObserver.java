/*
 * Closes the activity on every emission; the Void value is always null and is ignored, so the
 * emission itself is the signal.
 */
package appointment.details;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.videocall.waitingroom.view.VideoCallWaitingRoomActivity;

public final class FinishActivityObserver implements Observer<Void> {

    public final VideoCallWaitingRoomActivity activity;

    public FinishActivityObserver(VideoCallWaitingRoomActivity videoCallWaitingRoomActivity) {
        this.activity = videoCallWaitingRoomActivity;
    }

    @Override
    public final void onChanged(Void voidR) {
        this.activity.finish();
    }
}
