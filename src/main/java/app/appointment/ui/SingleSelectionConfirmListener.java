/*
 * Acts as the button listener of the dialog that ContentStateObserver kind 1 opens. A button click
 * logs a fixed member event and closes that dialog.
 */
package app.appointment.ui;

import com.renletix.obnetec.ui.custom.singleselectionlist.SingleSelectionList;

import ui.dialog2.CustomDialog;
import ui.dialog2.DialogButton;

public final class SingleSelectionConfirmListener implements SingleSelectionList.OnItemSelectedListener, DialogButton.ButtonListener {
    public final AppointmentFragment owner;

    public SingleSelectionConfirmListener(AppointmentFragment appointmentFragment) {
        this.owner = appointmentFragment;
    }

    @Override
    public final void onDialogButtonClick(CustomDialog customDialog) {
        // The event is logged before dismissing, so it is recorded even though the dialog is about
        // to go away.
        this.owner.logMemberEvent("1671:2410:4265:2004:1611");
        customDialog.dismiss();
    }
}
