/*
 * Launches the change-doctor screen through the activity's result launcher whenever the observed
 * value changes. It passes the view model's selected member id and selected index.
 */
package app.evrono.view;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.appointmentsmvvm.favorites.view.EvroNoActivity;
import com.renletix.obnetec.ui.change_associated_doctor.view.ChangeBrireRaActivity;
import kotlin.jvm.internal.Intrinsics;

public final class EvroNoChangeDoctorNavigator implements Observer {
    public final EvroNoActivity activity;

    public EvroNoChangeDoctorNavigator(EvroNoActivity evroNoActivity) {
        this.activity = evroNoActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        EvroNoActivity evroNoActivity = this.activity;
        int defaultValue = EvroNoActivity.DEFAULT_VALUE;
        evroNoActivity.getClass();
        ChangeBrireRaActivity.Companion companion = ChangeBrireRaActivity.Companion;
        String selectedMemberId = evroNoActivity.getViewModel().selectedMemberId;
        // selectedMemberId must be set before this fires; a null id throws NullPointerException
        // here and nothing is launched.
        Intrinsics.checkNotNull(selectedMemberId);
        // Because the result launcher is used, the screen's result returns to the callback
        // registered with that launcher.
        evroNoActivity.getResultLauncher().launch(companion.newIntent(evroNoActivity, selectedMemberId, evroNoActivity.getViewModel().selectedIndex));
    }
}
