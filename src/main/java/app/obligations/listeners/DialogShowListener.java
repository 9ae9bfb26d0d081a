/*
 * Show callback paired with DialogDismissListener. When a dialog appears, it reports one event
 * through the fragment's view model. The event identifier is chosen by dialogType.
 */
package app.obligations.listeners;

import android.content.DialogInterface;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    // 0: provider dialog, 1: activity dialog, other: expected medications dialog
    public final int dialogType;
    public final ObligationEditDateAndPlaceFragment owner;

    public DialogShowListener(ObligationEditDateAndPlaceFragment owner, int dialogType) {
        this.dialogType = dialogType;
        this.owner = owner;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // The observers pass the same type number here as to the dismiss listener, which keeps
        // each dialog's show event and flag reset matched.
        switch (dialogType) {
            case 0:
                owner.getViewModel().reportEvent("1399:5143:5146:4986");
                return;
            case 1:
                owner.getViewModel().reportEvent("1399:5143:5145:4986");
                return;
            default:
                owner.getViewModel().reportEvent("1399:5143:5031:4986");
                return;
        }
    }
}
