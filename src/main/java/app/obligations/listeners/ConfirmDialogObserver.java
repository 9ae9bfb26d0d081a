/*
 * Shows a confirmation dialog with an approval button and a cancel button over the edit activity
 * each time the flag turns true. Both buttons get dispatcher objects built from the activity and
 * code 16, but they come from two different CallbackDispatcher classes, so each button's effect
 * lives in its own class. Dismissal goes to DismissListener with code 8. No host-activity check is
 * needed, because the observer holds the activity itself.
 */
package app.obligations.listeners;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.obligations.view.ObligationRequestEditActivityV2;

import app.appointments3.DismissListener;
import app.startup.CallbackDispatcher;
import kotlin.jvm.internal.Intrinsics;
import ui.dialog2.CustomDialog;
import ui.dialog2.DialogButton;

public final class ConfirmDialogObserver implements Observer<Boolean> {
    public final ObligationRequestEditActivityV2 activity;

    public ConfirmDialogObserver(ObligationRequestEditActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Boolean bool) {
        ObligationRequestEditActivityV2 obligationActivity = activity;
        // A null emission throws; false leaves the screen unchanged.
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        ObligationRequestEditActivityV2.Companion companion = ObligationRequestEditActivityV2.Companion;
        if (bool.booleanValue()) {
            DialogButton.Builder positiveBuilder = new DialogButton.Builder(R.string.approval);
            // This CallbackDispatcher comes from app.startup.
            positiveBuilder.listener = new CallbackDispatcher(obligationActivity, 16);
            DialogButton positiveButton = positiveBuilder.create();
            DialogButton.Builder negativeBuilder = new DialogButton.Builder(R.string.cancel);
            // Fully qualified because a different class of the same simple name is already
            // imported.
            negativeBuilder.listener = new app.callbacks2.CallbackDispatcher(obligationActivity, 16);
            DialogButton negativeButton = negativeBuilder.create();
            CustomDialog.Builder dialogBuilder = new CustomDialog.Builder(obligationActivity);
            dialogBuilder.iconResId = R.drawable.ic_appointment_2;
            dialogBuilder.title = obligationActivity.getString(R.string.confirm_obligation_request_activity_v_2);
            dialogBuilder.message = obligationActivity.getString(R.string.confirm_obligation_request_activity_v);
            dialogBuilder.positiveButton = positiveButton;
            dialogBuilder.negativeButton = negativeButton;
            CustomDialog dialog = new CustomDialog(dialogBuilder);
            dialog.setOnDismissListener(new DismissListener(obligationActivity, 8));
            // Outside taps do not close the dialog, so the user has to reach it through its
            // buttons or another dismiss path.
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
    }
}
