package app.login;

import app.login.LoginContainerFragment;

import ui.dialog2.CustomDialog;
import ui.dialog2.DialogButton;

/**
 * Merged dialog-button lambda of the login screen. Kind 2:
 * the "reconsidered" button of the post-login biometrics warning closes the dialog and goes on
 * with the login result.
 */
public final class BiometricsWarningButtonListener implements DialogButton.ButtonListener {
    public final Object target;
    public final int loginStatus;
    public final int kind;

    public BiometricsWarningButtonListener(Object target, int loginStatus, int kind) {
        this.target = target;
        this.loginStatus = loginStatus;
        this.kind = kind;
    }

    @Override
    public final void onDialogButtonClick(CustomDialog dialog) {
        LoginContainerFragment fragment = (LoginContainerFragment) this.target;
        dialog.dismiss();
        fragment.handleLoginResult(this.loginStatus);
    }
}
