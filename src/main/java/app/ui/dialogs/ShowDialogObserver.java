/*
 * Shows the text input fragment's dialog when the observed ViewState is the same constant as the
 * fragment's own dialogState.viewState. Other states, and a missing dialog, are ignored. It is the
 * counterpart of the hide observer.
 */
package app.ui.dialogs;

import android.app.Dialog;

import androidx.lifecycle.Observer;

import vitalitydialog.ViewState;

public final class ShowDialogObserver implements Observer {

    public final TextInputDialogFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        ViewState viewState = (ViewState) obj;
        if (viewState == this.fragment.dialogState.viewState) {
            Dialog dialog = this.fragment.getDialog();
            if (dialog != null) {
                dialog.show();
            }
        }
    }

    public ShowDialogObserver(TextInputDialogFragment textInputDialogFragment) {
        this.fragment = textInputDialogFragment;
    }
}
