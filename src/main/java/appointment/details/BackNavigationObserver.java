package appointment.details;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.videocall.waitingroom.view.VideoCallWaitingRoomActivity;

/**
 * When I() reports more than zero, this calls Y with the WhatsImportantToKnowFragment name.
 * Otherwise it falls back to the activity's default back behaviour.
 */
public final class BackNavigationObserver implements Observer<rf0.o_2> {

    public final VideoCallWaitingRoomActivity activity;

    public BackNavigationObserver(VideoCallWaitingRoomActivity videoCallWaitingRoomActivity) {
        this.activity = videoCallWaitingRoomActivity;
    }

    @Override
    public final void onChanged(rf0.o_2 unit) {
        if (this.activity.getSupportFragmentManager().I() > 0) {
            this.activity.getSupportFragmentManager().Y("WhatsImportantToKnowFragment", 1);
        } else {
            this.activity.onBackPressed();
        }
    }
}
