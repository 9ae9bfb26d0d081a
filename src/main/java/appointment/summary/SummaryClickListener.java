/*
 * Handles two clicks on the summary fragment, chosen by kind. Kind 0, used for the date box, fires
 * the view model's finishEvent. Any other kind, used for the file request label, logs an event and
 * calls checkAge on the session manager. Both branches wrap their work in ClickTrace.enter and
 * exit.
 */
package appointment.summary;

import android.view.View;

import java.util.Objects;

import okhttp.tracing.ClickTrace;

import app.landevex.BiLogger;

import appointment.files.AppointmentFilesViewModel;

import submenu.AppointmentsSubMenuViewModel;

public final class SummaryClickListener implements View.OnClickListener {

    public final int kind;
    public final AppointmentSummaryFragment2 fragment;

    public SummaryClickListener(AppointmentSummaryFragment2 fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                AppointmentSummaryFragment2 summaryFragment = fragment;
                int i = AppointmentSummaryFragment2.DEFAULT_MODE;
                ClickTrace.enter(view);
                try {
                    // The null payload only signals the event. The fragment's finishEvent observer
                    // reacts by starting the calendar-permission check.
                    summaryFragment.viewModel.finishEvent.setValue(null);
                    ClickTrace.exit();
                } catch (Throwable th) {
                    ClickTrace.exit();
                    throw th;
                }
                break;
            }
            default: {
                AppointmentSummaryFragment2 summaryFragment = this.fragment;

                int i = AppointmentSummaryFragment2.DEFAULT_MODE;

                ClickTrace.enter(view);

                try {

                    // Patient info is read inside the try, so a failure here still reaches
                    // ClickTrace.exit before rethrowing.
                    String doctorCode = summaryFragment.args.patientInfo.getDoctorCode();

                    int clinicId = summaryFragment.args.patientInfo.getClinicId();

                    AppointmentsSubMenuViewModel appointmentsSubMenuViewModel = summaryFragment.viewModel;

                    Objects.requireNonNull(appointmentsSubMenuViewModel);

                    // The event is logged before the upload call, so it is recorded even if
                    // checkAge throws.
                    BiLogger.logEventWithIds("1671:2487:4253:1611", String.valueOf(clinicId), doctorCode);


                    appointmentsSubMenuViewModel.sessionManager.checkAge();

                    ClickTrace.exit();

                } catch (Throwable th) {

                    ClickTrace.exit();

                    throw th;

                }

                break;
            }

        }

    }

}
