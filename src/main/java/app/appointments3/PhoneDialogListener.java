/*
 * Handles dialog button clicks. Selector 0 logs the phone-button event and dials a fixed number
 * through the activity's loadingHelper, and other selectors post generalErrorEvent.
 */
package app.appointments3;

import app.appointments.tracking.CalendarLogPaths;
import com.renletix.obnetec.ui.appointmentsmvvm.ObnetecAppointmentActivityMvvm;
import ui.dialog2.CustomDialog;
import ui.dialog2.DialogButton;

public final class PhoneDialogListener implements DialogButton.ButtonListener {
    public final int selector;
    public final ObnetecAppointmentActivityMvvm activity;

    @Override
    public final void onDialogButtonClick(CustomDialog customDialog) {
        switch (this.selector) {
            case 0: {
                ObnetecAppointmentActivityMvvm activity = this.activity;
                // The log event comes before the dial call, so it is sent even if dialPhone
                // throws.
                activity.viewModel.sendCommonEvent(CalendarLogPaths.CalendarLogEvent.VISIT_TYPE_ERROR_POPUP_NON_STOP_OBNETEC);
                activity.loadingHelper.dialPhone("* 1234");
                return;
            }
            default:
                // The posted value is null because the event carries no data.
                this.activity.viewModel.generalErrorEvent.setValue(null);
                return;
        }
    }
    public PhoneDialogListener(ObnetecAppointmentActivityMvvm activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }
}
