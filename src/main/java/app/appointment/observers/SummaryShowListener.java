/*
 * Tracks the showing of a summary-screen dialog using a label and a number captured at
 * construction. Action 0 logs them directly as event ids, with the number as a decimal string. Any
 * other action passes them and the dialog to the summary fragment's static show handler.
 */
package app.appointment.observers;

import android.content.DialogInterface;

import app.landevex.BiLogger;
import com.renletix.obnetec.ui.appointmentsmvvm.summary.view.AppointmentSummaryFragment;

public final class SummaryShowListener implements DialogInterface.OnShowListener {
    public final int action;
    public final String eventLabel;
    public final int eventValue;

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        switch (this.action) {
            case 0: {
                String eventLabel = this.eventLabel;
                BiLogger.logEventWithIds("1671:1723:4263:2041", eventLabel, String.valueOf(this.eventValue));
                return;
            }
            default:
                AppointmentSummaryFragment.onDialogShown(this.eventLabel, this.eventValue, dialogInterface);
                return;
        }
    }

    public SummaryShowListener(String eventLabel, int eventValue, int action) {
        this.action = action;
        this.eventLabel = eventLabel;
        this.eventValue = eventValue;
    }
}
