/*
 * Handles the closing button of three FutureAppointmentFragment popups, chosen by kind. Kind 0
 * (deletion warning) logs a fixed key and closes. Kind 1 (cancellation confirm) records the
 * not-cancel event and closes. Any other kind (cancellation success) records the end event and
 * finishes the host activity.
 */
package app.appointments.ui;

import app.appointments.tracking.AppointmentTrackingMap;
import ui.dialog2.CustomDialog;
import ui.dialog2.DialogButton;

public final class CancelPopupClickListener implements DialogButton.ButtonListener {
    public final int kind;
    public final FutureAppointmentFragment fragment;

    public CancelPopupClickListener(FutureAppointmentFragment futureAppointmentFragment, int kind) {
        this.kind = kind;
        this.fragment = futureAppointmentFragment;
    }

    @Override
    public final void onDialogButtonClick(CustomDialog customDialog) {
        int kind = this.kind;
        if (kind != 0) {
            if (kind != 1) {
                FutureAppointmentFragment futureAppointmentFragment = this.fragment;
                futureAppointmentFragment.viewModel.shareAppointment(AppointmentTrackingMap.TrackingKey.FUTURE_APPOINTMENT_CANCELLATION_SUCCESS_POPUP_END);
                // The activity is finished rather than the dialog dismissed, which ends the whole
                // future-appointment screen after a successful cancellation.
                futureAppointmentFragment.requireActivity().finish();
                return;
            }
            this.fragment.viewModel.shareAppointment(AppointmentTrackingMap.TrackingKey.FUTURE_APPOINTMENT_CANCELLATION_POPUP_NOT_CANCEL);
            customDialog.dismiss();
            return;
        }
        this.fragment.logEvent("1671:1723:4260:1828:1611");
        customDialog.dismiss();
    }
}
