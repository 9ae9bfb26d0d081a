/*
 * Clears a view-model dialog flag when one of the future-appointment fragment's dialogs closes.
 * AppointmentActionObserver case 4 attaches action 0 to the cancel-confirmation dialog, and
 * AppointmentDataObserver case 4 attaches action 1 to the success dialog.
 */
package app.appointment.observers;

import android.content.DialogInterface;

/**
 * Action 0 closes the cancel-confirmation dialog and clears showCancelDialog. Any other action
 * closes the cancellation-success dialog and clears showApprovalDialog.
 */
public final class SummaryDismissListener implements DialogInterface.OnDismissListener {
    public final int action;
    public final FutureAppointmentFragment fragment;

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        FutureAppointmentFragment appointment = this.fragment;
        switch (this.action) {
            case 0:
                appointment.viewModel.showCancelDialog.setValue(false);
                return;
            default:
                appointment.viewModel.showApprovalDialog.setValue(false);
                return;
        }
    }

    public SummaryDismissListener(FutureAppointmentFragment appointment, int action) {
        this.action = action;
        this.fragment = appointment;
    }
}
