package app.login;

import ui.dialog2.CustomDialog;
import ui.dialog2.DialogButton;

/**
 * The "later" button of the fingerprint set-up dialog: closes it without opening the settings.
 */
public final class CancelFingerprintSettingsAction implements DialogButton.ButtonListener {
    public final LoginContainerFragment owner;

    public CancelFingerprintSettingsAction(LoginContainerFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onDialogButtonClick(CustomDialog dialog) {
        owner.currentDialog.dismiss();
    }
}
