/*
 * Handles the cancel-related dialog buttons that do not send a request. Action 0 is the keep
 * button of the cancel-confirmation dialog, which tracks the refusal and dismisses. Any other
 * action ends the cancellation-success dialog by tracking and finishing the host activity.
 */
package app.appointment.observers;

import app.appointments.tracking.AppointmentTrackingMap;
import ui.dialog2.CustomDialog;
import ui.dialog2.DialogButton;

public final class CancelDialogButtonListener implements DialogButton.ButtonListener {
    public final int action;
    public final FutureAppointmentFragment fragment;

    public CancelDialogButtonListener(FutureAppointmentFragment appointment, int action) {
        this.action = action;
        this.fragment = appointment;
    }

    @Override // ui.dialog2.DialogButton.ButtonListener
    public final void onDialogButtonClick(CustomDialog customDialog) {
        FutureAppointmentFragment appointment = this.fragment;
        switch (this.action) {
            case 0: {
                AppointmentDetailsViewModel appointmentDetailsViewModel = appointment.viewModel;
                // The same rule as the confirm button applies: a cancelled double appointment gets
                // the double key and a cancelled single appointment gets no event. Any other
                // status gets the plain not-cancel key.
                if (appointmentDetailsViewModel.isStatusCancelled()) {
                    if (appointmentDetailsViewModel.appointment.isDoubleAppointment()) {
                        appointmentDetailsViewModel.showResolvedMessage(AppointmentTrackingMap.TrackingKey.FUTURE_APPOINTMENT_CANCELLATION_POPUP_NOT_CANCEL_CORONA_DOUBLE_APPOINTMENT);
                    }
                } else {
                    appointmentDetailsViewModel.showResolvedMessage(AppointmentTrackingMap.TrackingKey.FUTURE_APPOINTMENT_CANCELLATION_POPUP_NOT_CANCEL);
                }
                customDialog.dismiss();
                return;
            }
            default:
                appointment.viewModel.showResolvedMessage(AppointmentTrackingMap.TrackingKey.FUTURE_APPOINTMENT_CANCELLATION_SUCCESS_POPUP_END);
                // This assumes the fragment is still attached, because getActivity() returns null
                // once it is detached and the call would throw.
                appointment.getActivity().finish();
                return;
        }
    }
}
