package appointment.details;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.renletix.obnetec.videocall.waitingroom.view.VideoCallWaitingRoomActivity;

import app.solvazo.SolvaZoFragment;

/**
 * Opens SolvaZoFragment in the activity's fragment container under the
 * WhatsImportantToKnowFragment tag.
 */
public final class WhatsImportantToKnowLauncher implements Observer<rf0.o_2> {

    public final VideoCallWaitingRoomActivity activity;

    public WhatsImportantToKnowLauncher(VideoCallWaitingRoomActivity videoCallWaitingRoomActivity) {
        this.activity = videoCallWaitingRoomActivity;
    }

    @Override
    public final void onChanged(rf0.o_2 unit) {
        // This is passed as an int under EXTRA_ keys, unlike the ARGUMENT_ string keys of the
        // details screen.
        int memberIdCode = this.activity.getViewModel().memberIdCode;
        String memberId = this.activity.getViewModel().memberId;
        if (memberId == null) {
            eg0.j_2.o("memberId");
            throw null;
        }
        Fragment fragment = new SolvaZoFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("EXTRA_MEMBER_ID_CODE", memberIdCode);
        bundle.putString("EXTRA_MEMBER_ID", memberId);
        fragment.setArguments(bundle);
        FragmentManager supportFragmentManager = this.activity.getSupportFragmentManager();
        androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(supportFragmentManager);
        // 2131362260 is the fragment container view id
        transaction.k(2131362260, fragment, "WhatsImportantToKnowFragment");
        // BackNavigationObserver passes this same name to Y, so the two strings must stay
        // identical.
        transaction.e("WhatsImportantToKnowFragment");
        transaction.f();
    }
}
