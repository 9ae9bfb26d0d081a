/*
 * Show listener for FutureAppointmentFragment popups that records one event when a popup appears.
 * Kind 0 (deletion warning) logs a fixed key through the fragment, kind 1 records the
 * cancellation-popup tracking key, and any other kind records the cancellation-success key, as
 * used by AppointmentDialogObserver with kind 2.
 */
package app.appointments.ui;

import android.content.DialogInterface;
import app.appointments.tracking.AppointmentTrackingMap;

public final class PopupShowListener implements DialogInterface.OnShowListener {
    public final int kind;
    public final FutureAppointmentFragment fragment;

    public PopupShowListener(FutureAppointmentFragment futureAppointmentFragment, int kind) {
        this.kind = kind;
        this.fragment = futureAppointmentFragment;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        int kind = this.kind;
        if (kind == 0) {
            this.fragment.logEvent("1671:1723:4260:2041");
        } else if (kind != 1) {
            this.fragment.viewModel.shareAppointment(AppointmentTrackingMap.TrackingKey.FUTURE_APPOINTMENT_CANCELLATION_SUCCESS_POPUP);
        } else {
            this.fragment.viewModel.shareAppointment(AppointmentTrackingMap.TrackingKey.FUTURE_APPOINTMENT_CANCELLATION_POPUP);
        }
    }
}
