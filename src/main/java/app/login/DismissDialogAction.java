/*
 * Button handler that dismisses whatever dialog the owner holds as current, rather than the dialog
 * handed to the callback.
 */
package app.login;

import ui.dialog2.CustomDialog;
import ui.dialog2.DialogButton;

public final class DismissDialogAction implements DialogButton.ButtonListener {
    public final LoginContainerFragment owner;

    public DismissDialogAction(LoginContainerFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onDialogButtonClick(CustomDialog dialog) {
        owner.currentDialog.dismiss();
    }
}
