/*
 * Dialog button handler whose action depends on the kind given at construction: kind 1 dismisses
 * the clicked dialog and passes the OTP button to the owner's click handler, and any other kind
 * clicks the fingerprint button.
 */
package app.login;

import ui.dialog2.CustomDialog;
import ui.dialog2.DialogButton;

public final class DialogClickAction implements DialogButton.ButtonListener {
    public final int kind;
    public final LoginContainerFragment owner;

    public DialogClickAction(LoginContainerFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onDialogButtonClick(CustomDialog dialog) {
        switch (kind) {
            case 1:
                dialog.dismiss();
                owner.onClick(owner.otpLoginButton);
                return;
            default:
                owner.fingerprintButton.callOnClick();
                return;
        }
    }

    /**
     * Queues work on the fingerprint button's view so that it runs later on the UI thread.
     */
    public void postOnFingerprintButton() {
        owner.fingerprintButton.post(new androidx.activity.e_2(owner, 26));
    }
}
