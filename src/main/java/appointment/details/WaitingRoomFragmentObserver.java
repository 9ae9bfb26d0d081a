/*
 * Replaces whatever fills the activity's fragment container with a new AppointmentDetailsFragment
 * built from the view model's appointment and member data. The fragment is tagged
 * VideoCallWaitingRoomFragment and the replace is not added to the back stack, so back navigation
 * cannot return to the previous fragment through this transaction.
 */
package appointment.details;

import androidx.fragment.app.FragmentTransaction;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.renletix.obnetec.R;
import com.renletix.obnetec.videocall.waitingroom.view.VideoCallWaitingRoomActivity;

public final class WaitingRoomFragmentObserver implements Observer<kotlin.Unit> {

    public final VideoCallWaitingRoomActivity activity;

    public WaitingRoomFragmentObserver(VideoCallWaitingRoomActivity videoCallWaitingRoomActivity) {
        this.activity = videoCallWaitingRoomActivity;
    }

    @Override
    public final void onChanged(kotlin.Unit unit) {
        String appointmentId = this.activity.getViewModel().appointmentId;
        // appointmentId is checked first; if it or memberId is null the call throws
        // UninitializedPropertyAccessException before any fragment or transaction exists.
        if (appointmentId == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("appointmentId");
            throw null;
        }
        // memberIdCode is an int and is sent here as text, so 7 becomes "7". SolvaZoFragment
        // receives it as an int instead.
        String memberIdCode = String.valueOf(this.activity.getViewModel().memberIdCode);
        String memberId = this.activity.getViewModel().memberId;
        if (memberId == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("memberId");
            throw null;
        }
        Fragment fragment = new AppointmentDetailsFragment();
        Bundle bundle = new Bundle();
        // All three arguments are strings under ARGUMENT_ keys; the details fragment must read
        // them under these exact keys.
        bundle.putString("ARGUMENT_APPOINTMENT_ID", appointmentId);
        bundle.putString("ARGUMENT_MEMBER_ID_CODE", memberIdCode);
        bundle.putString("ARGUMENT_MEMBER_ID", memberId);
        fragment.setArguments(bundle);
        FragmentTransaction transaction = this.activity.getSupportFragmentManager().beginTransaction();
        // 2131362260 is the fragment container view id
        transaction.replace(R.id.fragment_container, fragment, "VideoCallWaitingRoomFragment");
        // commit() schedules the transaction rather than running it at once, and throws
        // IllegalStateException if the activity has already saved its state.
        transaction.commit();
    }
}
