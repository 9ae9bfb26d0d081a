/*
 * Handles clicks on the visit-type error dialog. Selector 0 ends the activity, and any other
 * selector retries or re-applies a visit type, depending on specialVisitCount.
 */
package app.appointments3;

import app.appointments.tracking.CalendarLogPaths;
import com.renletix.obnetec.ui.appointmentsmvvm.ObnetecAppointmentActivityMvvm;
import ui.dialog2.CustomDialog;
import ui.dialog2.DialogButton;

public final class ErrorDialogListener implements DialogButton.ButtonListener {
    public final int selector;
    public final ObnetecAppointmentActivityMvvm activity;

    @Override
    public final void onDialogButtonClick(CustomDialog customDialog) {
        switch (this.selector) {
            case 0: {
                ObnetecAppointmentActivityMvvm activity = this.activity;
                int i = ObnetecAppointmentActivityMvvm.DEFAULT_FLAG;
                // The result code is set before finish() so that the caller receives -999. The
                // tracking event is also sent while the activity is still alive.
                activity.setResult(-999);
                activity.viewModel.sendCommonEvent(CalendarLogPaths.CalendarLogEvent.VISIT_TYPE_ERROR_POPUP_FINISH);
                activity.finish();
                return;
            }
            default: {
                AppointmentSetupViewModel viewModel = this.activity.viewModel;
                int visitSource = viewModel.specialVisitCount;
                // Worked cases: a count of 0 posts onRetry. A count of 1 copies specialVisitType
                // into selectedVisitType and posts false. Any other count, such as 2 or -1, posts
                // true and leaves the selection unchanged.
                if (visitSource != 0) {
                    if (visitSource != 1) {
                        viewModel.setVisitTypeByCode.setValue(Boolean.TRUE);
                    } else {
                        viewModel.selectedVisitType = viewModel.specialVisitType;
                        viewModel.setVisitTypeByCode.setValue(Boolean.FALSE);
                    }
                } else {
                    viewModel.onRetry.setValue(null);
                }
                return;
            }
        }
    }
    public ErrorDialogListener(ObnetecAppointmentActivityMvvm activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }
}
