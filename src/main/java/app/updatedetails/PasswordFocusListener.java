package app.updatedetails;

import callbacks.ConfirmCallback;
import ui.dialog2.CustomDialog;
import ui.dialog2.DialogButton;

/**
 * Listener of the update-details fragment: the keyboard tracker reports the keyboard to the
 * fragment, and the button of the "details updated" dialog closes the screen through its host.
 */
public final class PasswordFocusListener implements ConfirmCallback, DialogButton.ButtonListener {

    public final UpdateDetailsFragment fragment;

    public PasswordFocusListener(UpdateDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onKeyboardVisibilityChanged(boolean visible) {
        if (visible) {
            fragment.showListView();
        } else {
            fragment.showBackView();
        }
    }

    @Override
    public void onDialogButtonClick(CustomDialog customDialog) {
        customDialog.dismiss();
        // The host reports RESULT_OK to its caller and finishes.
        fragment.controller.dismiss();
    }
}
