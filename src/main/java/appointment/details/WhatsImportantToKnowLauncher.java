/*
 * Reads memberIdCode and memberId from the view model, packs them as fragment arguments, and runs
 * a replace transaction that is recorded on the back stack.
 */
package appointment.details;

import androidx.fragment.app.FragmentTransaction;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.renletix.obnetec.R;
import com.renletix.obnetec.videocall.waitingroom.view.VideoCallWaitingRoomActivity;

import app.solvazo.SolvaZoFragment;

/**
 * Opens SolvaZoFragment in the activity's fragment container under the
 * WhatsImportantToKnowFragment tag.
 */
public final class WhatsImportantToKnowLauncher implements Observer<kotlin.Unit> {

    public final VideoCallWaitingRoomActivity activity;

    public WhatsImportantToKnowLauncher(VideoCallWaitingRoomActivity videoCallWaitingRoomActivity) {
        this.activity = videoCallWaitingRoomActivity;
    }

    @Override
    public final void onChanged(kotlin.Unit unit) {
        // memberIdCode is a primitive int and needs no null check; only memberId can be missing,
        // and then nothing is opened.
        int memberIdCode = this.activity.getViewModel().memberIdCode;
        String memberId = this.activity.getViewModel().memberId;
        if (memberId == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("memberId");
            throw null;
        }
        Fragment fragment = new SolvaZoFragment();
        Bundle bundle = new Bundle();
        // Keys use the EXTRA_ prefix, not the ARGUMENT_ prefix of the details fragment, so each
        // fragment reads its own key set.
        bundle.putInt("EXTRA_MEMBER_ID_CODE", memberIdCode);
        bundle.putString("EXTRA_MEMBER_ID", memberId);
        fragment.setArguments(bundle);
        FragmentTransaction transaction = this.activity.getSupportFragmentManager().beginTransaction();
        // 2131362260 is the fragment container view id
        transaction.replace(R.id.fragment_container, fragment, "WhatsImportantToKnowFragment");
        // The back stack entry name matches the tag, and BackNavigationObserver pops inclusively
        // by this same name, so renaming one without the other breaks returning from this screen.
        transaction.addToBackStack("WhatsImportantToKnowFragment");
        transaction.commit();
    }
}
