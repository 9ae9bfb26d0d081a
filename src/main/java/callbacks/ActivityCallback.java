package callbacks;

import ui.dialog2.CustomDialog;
import ui.dialog2.DialogButton;

/**
 * Dialog button of a screen's error dialog (kind 24: the galsalin appointments error message):
 * closes the dialog and leaves the user on the screen.
 */
public final class ActivityCallback implements DialogButton.ButtonListener {
    public final Object target;
    public final int kind;

    public ActivityCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onDialogButtonClick(CustomDialog customDialog) {
        customDialog.dismiss();
    }
}
