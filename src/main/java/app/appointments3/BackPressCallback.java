/*
 * Handles back presses by posting a null value on the activity view model's refreshEvent, in place
 * of any default back handling.
 */
package app.appointments3;

import androidx.activity.OnBackPressedCallback;

import com.renletix.obnetec.ui.appointmentsmvvm.ObnetecAppointmentActivityMvvm;

public final class BackPressCallback extends OnBackPressedCallback {
    public final ObnetecAppointmentActivityMvvm activity;

    @Override
    public final void handleOnBackPressed() {
        this.activity.viewModel.refreshEvent.setValue(null);
    }

    public BackPressCallback(ObnetecAppointmentActivityMvvm obnetecAppointmentActivityMvvm) {
        // Passing true enables the callback at creation, so the dispatcher calls it without a
        // later setEnabled.
        super(true);
        this.activity = obnetecAppointmentActivityMvvm;
    }
}
