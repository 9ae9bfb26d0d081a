package vitalitydialog;

import app.ui.dialogs.DisclaimerDialogFragment;

/**
 * What the Vitality terms dialog does: continue once the terms are approved, close the flow on
 * cancel or back, and report the terms screen when it is shown.
 */
public interface DisclaimerViewModel {
    void onBackPressed();

    void clearDialog();

    void showTermsScreen();

    void onContinue(DisclaimerDialogFragment dialog);
}
