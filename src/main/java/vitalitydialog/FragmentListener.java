package vitalitydialog;

import app.ui.dialogs.TextInputDialogFragment;

/**
 * What a Vitality dialog's buttons do. The dialog hands its clicks here until the listener is
 * cleared: the action button to onActionClick, the close button to onCloseClick, the info button
 * to onStart and the link to clearDialog.
 */
public interface FragmentListener {
    void onStart(TextInputDialogFragment dialog);

    void onRetry(TextInputDialogFragment dialog);

    void clearDialog();

    void onCloseClick();

    void showScreen();

    void onActionClick(TextInputDialogFragment dialog);
}
