/*
 * Handles clicks on the fragment's files row. Action 0 logs a tracking event carrying the position
 * and source id, then calls the view model's errorHandler.checkAge() inside a click trace. Any
 * other action hands the click to the fragment's static cancel-click handler.
 */
package app.appointment.observers;

import android.view.View;

import app.landevex.BiLogger;
import okhttp.tracing.ClickTrace;

public final class ReportClickListener implements View.OnClickListener {
    public final int action;
    public final FutureAppointmentFragment fragment;

    public ReportClickListener(FutureAppointmentFragment appointment, int action) {
        this.action = action;
        this.fragment = appointment;
    }

    @Override
    public final void onClick(View view) {

        FutureAppointmentFragment appointment = this.fragment;
        switch (this.action) {
            case 0:

                ClickTrace.begin(view);

                try {
                    AppointmentDetailsViewModel appointmentDetailsViewModel = appointment.viewModel;
                    String sourceId = appointmentDetailsViewModel.sourceId;
                    // Missing ids are logged as "0". For example, a null sourceId with position -1
                    // logs the ids "0" and "0", and position 5 logs "5".
                    if (sourceId == null) {
                        sourceId = "0";
                    }
                    int position = appointmentDetailsViewModel.position;
                    BiLogger.logEventWithIds("1671:1723:4253:1611", position != -1 ? String.valueOf(position) : "0", sourceId);
                    appointmentDetailsViewModel.errorHandler.checkAge();
                    return;
                } finally {

                    // The trace always ends here, including after the return in the try block, so
                    // control never falls through to the default case.
                    ClickTrace.end();

                }
            default:

                FutureAppointmentFragment.onCancelClick(appointment, view);
                return;
        }
    }
}
