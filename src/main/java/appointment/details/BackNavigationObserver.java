/*
 * Handles a back request: when fragments are stacked it pops them, otherwise it falls back to the
 * activity's normal back handling.
 */
package appointment.details;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.videocall.waitingroom.view.VideoCallWaitingRoomActivity;

public final class BackNavigationObserver implements Observer<kotlin.Unit> {

    public final VideoCallWaitingRoomActivity activity;

    public BackNavigationObserver(VideoCallWaitingRoomActivity videoCallWaitingRoomActivity) {
        this.activity = videoCallWaitingRoomActivity;
    }

    @Override
    public final void onChanged(kotlin.Unit unit) {
        if (this.activity.getSupportFragmentManager().getBackStackEntryCount() > 0) {
            // Flag 1 is POP_BACK_STACK_INCLUSIVE, so the entry named WhatsImportantToKnowFragment
            // is popped too, along with anything added after it.
            this.activity.getSupportFragmentManager().popBackStack("WhatsImportantToKnowFragment", 1);
        } else {
            this.activity.onBackPressed();
        }
    }
}
