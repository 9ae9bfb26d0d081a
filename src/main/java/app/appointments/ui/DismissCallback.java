/*
 * Dismiss listener shared by three screens. It clears a dialog-related flag or delegates when a
 * dialog closes: it sets cancelEnabledState false for the future-appointment fragment, sets
 * dialogShownState false for the stage-2 fragment, and passes the closed dialog to a static
 * handler on the summary fragment.
 */
package app.appointments.ui;

import android.content.DialogInterface;
import androidx.fragment.app.Fragment;
import app.accessory.stage2.ValtaTroStage2Fragment;
import com.renletix.obnetec.ui.appointmentsmvvm.summary.view.AppointmentSummaryFragment;

/**
 * kind selects the fragment type: 0 is FutureAppointmentFragment, 1 is AppointmentSummaryFragment,
 * anything else is ValtaTroStage2Fragment. A mismatch throws ClassCastException on
 * dismiss.
 */
public final class DismissCallback implements DialogInterface.OnDismissListener {
    public final int kind;
    public final Fragment fragment;

    public DismissCallback(Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        int kind = this.kind;
        if (kind == 0) {
            ((FutureAppointmentFragment) this.fragment).viewModel.cancelEnabledState.setValue(Boolean.FALSE);
        } else if (kind != 1) {
            ((ValtaTroStage2Fragment) this.fragment).getStage2ViewModel().dialogShownState.setValue(Boolean.FALSE);
        } else {
            // The static handler receives both the fragment and the dismissed dialog.
            AppointmentSummaryFragment.onErrorBelvoLorDismiss((AppointmentSummaryFragment) this.fragment, dialogInterface);
        }
    }
}
