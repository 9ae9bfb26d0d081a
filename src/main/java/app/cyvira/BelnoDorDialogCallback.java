/*
 * Clears the view model's confirm event when the general message dialog's button is pressed or the
 * dialog is closed; showing and cancelling the dialog leave the view model untouched.
 */
package app.cyvira;

import com.renletix.obnetec.ui.magnetic_card.BelnoDorActivity;

import app.dialog.GeneralMessageDialogFragment;

/**
 * Callback for {@link GeneralMessageDialogFragment}.
 */
public final class BelnoDorDialogCallback implements GeneralMessageDialogFragment.Listener {

    public final BelnoDorActivity activity;
    public BelnoDorDialogCallback(BelnoDorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onButtonClick() {
        // Sets the value to null, which notifies confirmEvent's active observers.
        activity.viewModel.confirmEvent.setValue(null);
    }

    @Override
    public final void onClose() {
        activity.viewModel.confirmEvent.setValue(null);
    }

    @Override
    public final void onShown() { }

    @Override
    public final void onCancel() { }

}
