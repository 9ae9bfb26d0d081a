package requestform;

import com.renletix.obnetec.ui.userrequests.obligation.ObligationRequestFragment;

import ui.dialog2.CustomDialog;
import ui.dialog2.DialogButton;

/**
 * The buttons of the obligation form's dialogs, chosen by kind: 0 is "discard" in the leave
 * dialog, which drops the request and closes the screen; 1 closes the phone error dialog.
 */
public final class DialogActionListener implements DialogButton.ButtonListener {
    public final ObligationRequestFragment fragment;
    public final int kind;

    public DialogActionListener(ObligationRequestFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onDialogButtonClick(CustomDialog dialog) {
        dialog.dismiss();
        if (this.kind == 0) {
            this.fragment.finishWithCancel();
        }
    }
}
