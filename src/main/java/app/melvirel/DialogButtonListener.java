/*
 * Routes a click on a custom dialog's button to the owning MelviRelFragment, choosing the action
 * by the button index fixed at construction and reaching the fragment's presenter or activity.
 */
package app.melvirel;

import ui.dialog2.CustomDialog;
import ui.dialog2.DialogButton;

public final class DialogButtonListener implements DialogButton.ButtonListener {

    public final MelviRelFragment owner;
    public final int buttonIndex;

    public DialogButtonListener(MelviRelFragment owner, int buttonIndex) {
        this.buttonIndex = buttonIndex;
        this.owner = owner;
    }

    @Override
    public final void onDialogButtonClick(CustomDialog customDialog) {
        // Index 0 navigates back and index 1 dismisses the dialog. Any other index finishes
        // owner.requireActivity().
        switch (buttonIndex) {
            case 0:
                owner.presenter.navigateBack();
                break;
            case 1:
                // The presenter is checked for null before dismissDialog, but
                // customDialog.dismiss() below runs either way, so the dialog still closes when no
                // presenter is attached.
                TreatmentSelectionPresenterView presenter = owner.presenter;
                if (presenter != null) {
                    presenter.dismissDialog();
                }
                customDialog.dismiss();
                break;
            default:
                owner.requireActivity().finish();
                break;
        }
    }

}
