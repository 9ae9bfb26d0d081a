/*
 * Dismisses the owner's current dialog and then calls restoreLoginMethod with true, ignoring the
 * dialog handed to the callback.
 */
package app.login;

import ui.dialog2.CustomDialog;
import ui.dialog2.DialogButton;

public final class DismissAndRefreshAction implements DialogButton.ButtonListener {
    public final LoginContainerFragment owner;

    public DismissAndRefreshAction(LoginContainerFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onDialogButtonClick(CustomDialog dialog) {
        owner.currentDialog.dismiss();
        owner.restoreLoginMethod(true);
    }
}
