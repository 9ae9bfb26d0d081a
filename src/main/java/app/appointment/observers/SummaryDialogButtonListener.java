/*
 * Handles the button of a summary-screen dialog using a label and a number captured at
 * construction. Action 0 logs a tracking event carrying both values and dismisses. Any other
 * action passes both values and the dialog to the static handler of the summary fragment.
 */
package app.appointment.observers;

import app.landevex.BiLogger;
import com.renletix.obnetec.ui.appointmentsmvvm.summary.view.AppointmentSummaryFragment;
import ui.dialog2.CustomDialog;
import ui.dialog2.DialogButton;

public final class SummaryDialogButtonListener implements DialogButton.ButtonListener {
    public final int action;
    public final String eventLabel;
    public final int eventValue;

    @Override // ui.dialog2.DialogButton.ButtonListener
    public final void onDialogButtonClick(CustomDialog customDialog) {
        switch (this.action) {
            case 0: {
                String eventLabel = this.eventLabel;
                int i = this.eventValue;
                // The number is sent as its decimal string. For example, label "x" with value 12
                // logs the ids "x" and "12".
                BiLogger.logEventWithIds("1671:1723:4263:2770:1611", eventLabel, String.valueOf(i));
                customDialog.dismiss();
                return;
            }
            default:
                AppointmentSummaryFragment.onDialogButtonClicked(this.eventLabel, this.eventValue, customDialog);
                return;
        }
    }

    public SummaryDialogButtonListener(String eventLabel, int eventValue, int action) {
        this.action = action;
        this.eventLabel = eventLabel;
        this.eventValue = eventValue;
    }
}
