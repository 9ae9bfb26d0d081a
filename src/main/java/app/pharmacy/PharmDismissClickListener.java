/*
 * Handles the dismiss button of a pharmacy dialog. It reads the values captured by its
 * constructor, logs the decline code through PharmController, finishes the activity in the
 * solvirio flow and closes the dialog. The listener holds no other state.
 */
package app.pharmacy;

import android.app.Activity;

import kotlin.jvm.internal.Intrinsics;

import ui.dialog2.CustomDialog;
import ui.dialog2.DialogButton;

public final class PharmDismissClickListener implements DialogButton.ButtonListener {
    public final PharmController owner;
    public final String pharmLogEnumName;
    public final boolean solvirio;
    public final int requestCode;
    public final String idNumber;
    public final Activity activity;

    public PharmDismissClickListener(PharmController owner, String pharmLogEnumName, boolean solvirio, int requestCode, String idNumber, Activity activity) {
        this.owner = owner;
        this.pharmLogEnumName = pharmLogEnumName;
        this.solvirio = solvirio;
        this.requestCode = requestCode;
        this.idNumber = idNumber;
        this.activity = activity;
    }

    @Override
    public final void onDialogButtonClick(CustomDialog customDialog) {
        PharmController controller = this.owner;
        String pharmLogEnumName = this.pharmLogEnumName;
        boolean solvirio = this.solvirio;
        int requestCode = this.requestCode;
        String idNumber = this.idNumber;
        Activity activity = this.activity;
        // These checks throw before anything is logged if the controller, enum name or id is null.
        Intrinsics.checkNotNullParameter(controller, "this$0");
        Intrinsics.checkNotNullParameter(pharmLogEnumName, "$pharmLogEnumName");
        Intrinsics.checkNotNullParameter(idNumber, "$idNumber");
        // accepted=false selects the decline code. getLogCode returns empty when solvirio is
        // true, so nothing is logged then.
        String code = controller.getLogCode(pharmLogEnumName, false, solvirio);
        // logEvent also ignores the empty string that getLogCode returns for an unknown enum name.
        controller.logEvent(code, requestCode, idNumber);
        // In the solvirio flow the hosting activity is also finished, before the dialog is
        // dismissed.
        if (solvirio) {
            activity.finish();
        }
        // The dialog is dismissed in both branches, after any logging and finishing.
        customDialog.dismiss();
    }
}
