/*
 * Records tracking when a dialog is shown. Action 0 sends the cancel-failure popup key through the
 * view model. Action 1 and any other action each send a fixed tracking code through the fragment.
 */
package app.appointment.observers;

import android.content.DialogInterface;

import app.appointments.tracking.AppointmentTrackingMap;

public final class CancelShowListener implements DialogInterface.OnShowListener {
    public final int action;
    public final FutureAppointmentFragment fragment;

    public CancelShowListener(FutureAppointmentFragment appointment, int action) {
        this.action = action;
        this.fragment = appointment;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        FutureAppointmentFragment appointment = this.fragment;
        switch (this.action) {
            case 0:
                appointment.viewModel.showResolvedMessage(AppointmentTrackingMap.TrackingKey.FUTURE_APPOINTMENT_CANCELLATION_FAILURE_POPUP);
                return;
            case 1:
                appointment.trackEvent("1671:1723:4313:2041");
                return;
            default:
                appointment.trackEvent("1671:1723:4260:2041");
                return;
        }
    }
}
