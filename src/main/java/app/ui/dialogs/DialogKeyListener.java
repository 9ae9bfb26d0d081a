package app.ui.dialogs;

import android.content.DialogInterface;
import android.view.KeyEvent;

import vitalitydialog.DisclaimerViewModel;
import vitalitydialog.FragmentListener;

/**
 * Back key of the vitality dialogs: it clears the dialog the way their close buttons do, through
 * the text-input dialog's listener (kind 0) or the disclaimer dialog's view model (any other kind).
 * A dialog whose listener or view model was already dropped ignores it.
 */
public final class DialogKeyListener implements DialogInterface.OnKeyListener {
    public final int kind;
    public final Object fragment;

    public DialogKeyListener(Object fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        if (event.getAction() == KeyEvent.ACTION_UP) {
            if (kind == 0) {
                FragmentListener listener = ((TextInputDialogFragment) fragment).listener;
                if (listener != null) {
                    listener.clearDialog();
                }
            } else {
                DisclaimerViewModel viewModel = ((DisclaimerDialogFragment) fragment).viewModel;
                if (viewModel != null) {
                    viewModel.clearDialog();
                }
            }
        }
        return true;
    }
}
