package handlers;

import app.password.ChangePasswordFragment;
import ui.dialog2.CustomDialog;
import ui.dialog2.DialogButton;

/**
 * Button of the change-password success dialog: closes the dialog and hands the result to the
 * host, which leaves the screen when it was asked to.
 */
public final class FragmentHandlers implements DialogButton.ButtonListener {
    public final Object target;
    public final int kind;

    public FragmentHandlers(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onDialogButtonClick(CustomDialog customDialog) {
        ChangePasswordFragment fragment = (ChangePasswordFragment) target;
        customDialog.dismiss();
        if (fragment.passwordPresenter != null) {
            fragment.passwordPresenter.setInputsEnabled(true);
        }
    }
}
