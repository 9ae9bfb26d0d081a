/*
 * Shows a confirmation dialog over the obligation request activity when an event pair asks for it.
 * The pair's first value is the event kind handed to the approval button's listener, and the
 * second decides whether the dialog appears. The activity's dialogShown flag is shared state that
 * gates every event this observer receives.
 */
package app.obligations.listeners;

import android.app.Dialog;

import androidx.lifecycle.Observer;

import app.appointments.approval.DismissHandler;
import app.callbacks.SwitchCallback;
import app.callbacks2.CallbackDispatcher;
import app.common2.KeyboardUtils;
import app.referral.ReferralEvent;
import com.renletix.obnetec.R;
import ui.dialog2.CustomDialog;
import ui.dialog2.DialogButton;

import com.renletix.obnetec.ui.obligations.view.ObligationRequestActivityV2;

public final class ConfirmDialogObserver2 implements Observer<kotlin.Pair> {
    public final ObligationRequestActivityV2 activity;

    public ConfirmDialogObserver2(ObligationRequestActivityV2 obligationRequestActivityV2) {
        this.activity = obligationRequestActivityV2;
    }

    @Override
    public final void onChanged(kotlin.Pair eventPair) {
        ObligationRequestActivityV2 obligationRequestActivityV2 = this.activity;
        // Only the first event is handled; later ones are ignored
        if (!obligationRequestActivityV2.dialogShown) {
            // The flag is set before the boolean is checked, so a pair whose second value is false
            // still uses up the flag, and no dialog appears for later pairs unless other code
            // clears dialogShown.
            obligationRequestActivityV2.dialogShown = true;
            ReferralEvent.EventKind eventKind = (ReferralEvent.EventKind) eventPair.getFirst();
            // The cast and booleanValue call need a non-null Boolean; a null second value throws a
            // NullPointerException after the flag has already been set.
            Boolean bool = (Boolean) eventPair.getSecond();
            if (bool.booleanValue()) {
                KeyboardUtils.hideKeyboard(obligationRequestActivityV2);
                DialogButton.Builder firstButtonBuilder = new DialogButton.Builder(R.string.approval);
                firstButtonBuilder.listener = new SwitchCallback(obligationRequestActivityV2, eventKind, 7);
                DialogButton firstButton = firstButtonBuilder.create();
                DialogButton.Builder secondButtonBuilder = new DialogButton.Builder(R.string.cancel);
                secondButtonBuilder.listener = new CallbackDispatcher(obligationRequestActivityV2, 15);
                DialogButton secondButton = secondButtonBuilder.create();
                CustomDialog.Builder dialogBuilder = new CustomDialog.Builder(obligationRequestActivityV2);
                dialogBuilder.iconResId = R.drawable.ic_appointment_files_value_of;
                dialogBuilder.title = obligationRequestActivityV2.getString(R.string.confirm_obligation_request_activity_v_2);
                dialogBuilder.message = obligationRequestActivityV2.getString(R.string.confirm_obligation_request_activity_v);
                // As assigned here, the approval button fills the builder's negativeButton slot
                // and cancel fills positiveButton.
                dialogBuilder.negativeButton = firstButton;
                dialogBuilder.positiveButton = secondButton;
                Dialog dialog = new CustomDialog(dialogBuilder);
                dialog.setOnDismissListener(new DismissHandler(obligationRequestActivityV2, 7));
                // Touches outside the dialog do not close it, so the dismiss handler runs only
                // after a button or another cancel route closes the dialog.
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            }
        }
    }
}
