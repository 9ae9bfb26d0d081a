/*
 * Dismiss callback shared by the three dialogs of the date-and-place fragment. It writes false
 * into the view-model flag for the dialog that closed, so each flag reads true only while its
 * dialog is open.
 */
package app.obligations.listeners;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    // 0: provider dialog, 1: activity dialog, other: expected medications dialog
    public final int dialogType;
    public final ObligationEditDateAndPlaceFragment owner;

    public DialogDismissListener(ObligationEditDateAndPlaceFragment owner, int dialogType) {
        this.dialogType = dialogType;
        this.owner = owner;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // Dismiss callbacks of Android dialogs run on the main thread, which LiveData setValue
        // requires.
        switch (dialogType) {
            case 0:
                owner.getViewModel().showProviderDialog.setValue(Boolean.FALSE);
                return;
            case 1:
                owner.getViewModel().showActivityDialog.setValue(Boolean.FALSE);
                return;
            default:
                // Any type other than 0 or 1 lands here, including the 2 that the
                // expected-medications observer passes.
                owner.getViewModel().showExpectedMedicationsDialog.setValue(Boolean.FALSE);
                return;
        }
    }
}
