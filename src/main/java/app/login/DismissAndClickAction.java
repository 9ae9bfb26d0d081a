/*
 * Dismisses the owner's current dialog first and then passes the OTP login button to the owner's
 * click handler, which runs after the dismiss.
 */
package app.login;

import ui.dialog2.CustomDialog;
import ui.dialog2.DialogButton;

public final class DismissAndClickAction implements DialogButton.ButtonListener {
    public final LoginContainerFragment owner;

    public DismissAndClickAction(LoginContainerFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onDialogButtonClick(CustomDialog dialog) {
        owner.currentDialog.dismiss();
        owner.onClick(owner.otpLoginButton);
    }
}
