package app.ui.dialogs;

import androidx.lifecycle.Observer;

import vitalitydialog.ViewState;

public final class ResetObserver implements Observer {

    public final TextInputDialogFragment fragment;

    @Override
    public final void onChanged(Object viewState) {
        // Only a dismiss event for this dialog's own view state dismisses it.
        if (((ViewState) viewState) == this.fragment.dialogState.viewState) {
            this.fragment.dismiss();
        }
    }

    public ResetObserver(TextInputDialogFragment textInputDialogFragment) {
        this.fragment = textInputDialogFragment;
    }
}
