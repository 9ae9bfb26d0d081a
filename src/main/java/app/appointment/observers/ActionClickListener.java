/*
 * Dispatches a click on a future-appointment view to one of two handlers, chosen by the action
 * code given at construction. Action 0 hands the click to the fragment's static edit handler. Any
 * other value records a tracking event and asks the view model to navigate, inside a click trace.
 */
package app.appointment.observers;

import android.view.View;

import okhttp.tracing.ClickTrace;

public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final FutureAppointmentFragment fragment;

    @Override
    public final void onClick(View view) {
        FutureAppointmentFragment appointment = this.fragment;
        if (this.action == 0) {
            FutureAppointmentFragment.onEditClick(appointment, view);
        } else {

            // Begins a trace that the finally block always closes, even when tracking or
            // navigation throws.
            ClickTrace.begin(view);

            try {
                AppointmentDetailsViewModel appointmentDetailsViewModel = appointment.viewModel;
                appointmentDetailsViewModel.trackEvent("1671:1723:7815:1611");
                appointmentDetailsViewModel.navigateToBelvoLorResults();

            } finally {

                ClickTrace.end();

            }
        }
    }

    public ActionClickListener(FutureAppointmentFragment appointment, int action) {
        this.action = action;
        this.fragment = appointment;
    }
}
