/*
 * Dialog button handler that clicks the owner's OTP login button first and then dismisses the
 * owner's current dialog, not the dialog passed in.
 */
package app.login;

import ui.dialog2.CustomDialog;
import ui.dialog2.DialogButton;

public final class ClickAndDismissAction implements DialogButton.ButtonListener {
    public final LoginContainerFragment owner;

    public ClickAndDismissAction(LoginContainerFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onDialogButtonClick(CustomDialog dialog) {
        owner.otpLoginButton.performClick();
        owner.currentDialog.dismiss();
    }
}
