/*
 * Resets a view-model flag when one of the fragment's dialogs is dismissed. Action 0, used by the
 * cancel-failure dialog, turns showProgress off, and any other action turns showEditDialog off.
 */
package app.appointment.observers;

import android.content.DialogInterface;

public final class CancelDismissListener implements DialogInterface.OnDismissListener {
    public final int action;
    public final FutureAppointmentFragment fragment;

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        FutureAppointmentFragment appointment = this.fragment;
        switch (this.action) {
            case 0:
                appointment.viewModel.showProgress.setValue(false);
                return;
            default:
                appointment.viewModel.showEditDialog.setValue(false);
                return;
        }
    }

    public CancelDismissListener(FutureAppointmentFragment appointment, int action) {
        this.action = action;
        this.fragment = appointment;
    }
}
