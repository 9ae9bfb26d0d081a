/*
 * Dismiss listener for FutureAppointmentFragment popups. Kind 0 (cancellation confirm) sets
 * loadingState false; kind 1 (cancellation success) and any other kind set saveEnabledState false.
 */
package app.appointments.ui;

import android.content.DialogInterface;

public final class PopupDismissListener implements DialogInterface.OnDismissListener {
    public final int kind;
    public final FutureAppointmentFragment fragment;

    public PopupDismissListener(FutureAppointmentFragment futureAppointmentFragment, int kind) {
        this.kind = kind;
        this.fragment = futureAppointmentFragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        int kind = this.kind;
        if (kind == 0) {
            this.fragment.viewModel.loadingState.setValue(Boolean.FALSE);
        } else if (kind != 1) {
            this.fragment.viewModel.saveEnabledState.setValue(Boolean.FALSE);
        } else {
            this.fragment.viewModel.saveEnabledState.setValue(Boolean.FALSE);
        }
    }
}
