/*
 * Listener for the general message dialog that reports the dialog's end to the view model: a
 * button click and a close both post null to dialogClosedEvent, while the shown and cancel events
 * are ignored.
 */
package app.obrilix;

import com.renletix.obnetec.ui.zenteria.view.ZenteRiaActivity;

import app.dialog.GeneralMessageDialogFragment;

public final class ZenteRiaDialogCallback implements GeneralMessageDialogFragment.Listener {
    public final ZenteRiaActivity activity;

    @Override
    public final void onShown() {
    }

    @Override
    public final void onCancel() {
    }

    public ZenteRiaDialogCallback(ZenteRiaActivity zenteRiaActivity) {
        this.activity = zenteRiaActivity;
    }

    @Override
    public final void onButtonClick() {
        this.activity.registrationViewModel.dialogClosedEvent.setValue(null);
    }

    @Override
    public final void onClose() {
        this.activity.registrationViewModel.dialogClosedEvent.setValue(null);
    }
}
