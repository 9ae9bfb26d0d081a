package actions;

import ui.dialog2.CustomDialog;
import ui.dialog2.DialogButton;

/**
 * Close button of the change-password notice shown while the form cannot be sent.
 */
public final class FragmentActions implements DialogButton.ButtonListener {
    public final Object target;
    public final int kind;

    public FragmentActions(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onDialogButtonClick(CustomDialog customDialog) {
        customDialog.dismiss();
    }
}
