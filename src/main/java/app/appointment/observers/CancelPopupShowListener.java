/*
 * Records tracking when a cancellation dialog appears. Action 0 is used by the cancel-confirmation
 * dialog and any other action by the cancellation-success dialog. Both send their key through the
 * view model's showResolvedMessage.
 */
package app.appointment.observers;

import android.content.DialogInterface;

import app.appointments.tracking.AppointmentTrackingMap;

public final class CancelPopupShowListener implements DialogInterface.OnShowListener {
    public final int action;
    public final FutureAppointmentFragment fragment;

    public CancelPopupShowListener(FutureAppointmentFragment appointment, int action) {
        this.action = action;
        this.fragment = appointment;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        FutureAppointmentFragment appointment = this.fragment;
        switch (this.action) {
            case 0: {
                AppointmentDetailsViewModel appointmentDetailsViewModel = appointment.viewModel;

                // A cancelled double appointment is tracked with its own key, and a cancelled
                // single one is not tracked. Any other status gets the plain popup key.
                if (appointmentDetailsViewModel.isStatusCancelled()) {

                    if (appointmentDetailsViewModel.appointment.isDoubleAppointment()) {
                        appointmentDetailsViewModel.showResolvedMessage(AppointmentTrackingMap.TrackingKey.FUTURE_APPOINTMENT_CANCELLATION_POPUP_CORONA_DOUBLE_APPOINTMENT);
                        return;
                    }
                    return;
                } else {
                    appointmentDetailsViewModel.showResolvedMessage(AppointmentTrackingMap.TrackingKey.FUTURE_APPOINTMENT_CANCELLATION_POPUP);
                }
                return;
            }
            default:
                appointment.viewModel.showResolvedMessage(AppointmentTrackingMap.TrackingKey.FUTURE_APPOINTMENT_CANCELLATION_SUCCESS_POPUP);
                return;
        }
    }
}
