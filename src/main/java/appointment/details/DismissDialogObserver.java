/*
 * Dismisses the fragment's current dialog on each event.
 */
package appointment.details;

import android.app.Dialog;

import androidx.lifecycle.Observer;

public final class DismissDialogObserver implements Observer<kotlin.Unit> {

    public final AppointmentDetailsFragment fragment;

    public DismissDialogObserver(AppointmentDetailsFragment appointmentDetailsFragment) {
        this.fragment = appointmentDetailsFragment;
    }

    @Override
    public final void onChanged(kotlin.Unit unit) {
        Dialog dialog = this.fragment.dialog;
        // dialog is null when none has been shown, and the event then does nothing.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
