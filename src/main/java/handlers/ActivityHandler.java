package handlers;

import android.app.Activity;

import ui.dialog2.CustomDialog;
import ui.dialog2.DialogButton;

/**
 * Confirm button of a screen's exit dialog (kind 28: the galsalin appointments exit dialog):
 * closes the dialog and leaves the screen.
 */
public final class ActivityHandler implements DialogButton.ButtonListener {
    public final Activity activity;
    public final int kind;

    public ActivityHandler(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onDialogButtonClick(CustomDialog customDialog) {
        customDialog.dismiss();
        activity.finish();
    }
}
