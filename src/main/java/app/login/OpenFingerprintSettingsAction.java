package app.login;

import android.content.Intent;
import android.provider.Settings;

import ui.dialog2.CustomDialog;
import ui.dialog2.DialogButton;

/**
 * The enter button of the fingerprint set-up dialog: closes it and opens the device's security
 * settings, where a fingerprint is enrolled.
 */
public final class OpenFingerprintSettingsAction implements DialogButton.ButtonListener {
    public final LoginContainerFragment owner;

    public OpenFingerprintSettingsAction(LoginContainerFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onDialogButtonClick(CustomDialog dialog) {
        owner.currentDialog.dismiss();
        owner.startActivity(new Intent(Settings.ACTION_SECURITY_SETTINGS));
    }
}
