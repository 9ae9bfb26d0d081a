/*
 * Implements a dialog button listener that only dismisses the dialog whose button was clicked.
 */
package app.login;

import ui.dialog2.CustomDialog;
import ui.dialog2.DialogButton;

public final class DismissDialogListener implements DialogButton.ButtonListener {
    @Override
    public final void onDialogButtonClick(CustomDialog dialog) {
        dialog.dismiss();
    }
}
