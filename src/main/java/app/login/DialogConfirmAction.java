/*
 * Dialog button handler keyed by kind: kind 0 dismisses the clicked dialog and then passes the OTP
 * button to the owner's click handler, while other kinds fire the OTP button's listener and leave
 * the dialog open.
 */
package app.login;

import ui.dialog2.CustomDialog;
import ui.dialog2.DialogButton;

public final class DialogConfirmAction implements DialogButton.ButtonListener {

    public final int kind;
    public final LoginContainerFragment owner;

    public DialogConfirmAction(LoginContainerFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onDialogButtonClick(CustomDialog dialog) {
        switch (kind) {
            case 0:
                dialog.dismiss();
                owner.onClick(owner.otpLoginButton);
                return;
            default:
                owner.otpLoginButton.callOnClick();
                return;
        }
    }
}
