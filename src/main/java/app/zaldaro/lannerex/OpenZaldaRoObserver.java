/*
 * Turns a click event into the launch of the next screen, reading the selection stored earlier in
 * the availability view model.
 */
package app.zaldaro.lannerex;

import app.lannerex.LanneRexAvailabilityFragment;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.zaldaro.view.ZaldaRoActivity;

import java.util.Objects;

/**
 * Starts ZaldaRoActivity with the chosen member's index and id number from the availability
 * view model, then resets the main click event.
 */
public final class OpenZaldaRoObserver implements Observer {

    public final LanneRexAvailabilityFragment fragment;

    public OpenZaldaRoObserver(LanneRexAvailabilityFragment zaldaRoFragment) {
        this.fragment = zaldaRoFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Void it = (Void) obj;
        LanneRexAvailabilityFragment zaldaRoFragment = this.fragment;
        Objects.requireNonNull(zaldaRoFragment);
        Intent intent = new Intent(zaldaRoFragment.getActivity(), ZaldaRoActivity.class);
        // selectedIndex and the id number must already be set; UnderageDialogCallback.onSelected
        // stores both before it fires submitEvent or navigateEvent.
        intent.putExtra("EXTRA_MEMBER_ID_CODE", zaldaRoFragment.getAvailabilityViewModel().selectedIndex);
        intent.putExtra("EXTRA_MEMBER_ID_NUMBER", zaldaRoFragment.getAvailabilityViewModel().getChosenMemberIdNumber());
        zaldaRoFragment.startActivity(intent);
        // clickEvent is reset only after startActivity, so its observers see the event cleared
        // once the launch has been requested.
        zaldaRoFragment.getMainViewModel().clickEvent.setValue(null);
    }
}
