/*
 * Clears one of the view model's dialog flags when a dialog closes. Index 0 sets errorDialogShown
 * to false and any other index sets submitDialogShown to false, so the flag is back at false
 * before a later true is set.
 */
package app.obligation.ui2;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public final int index;
    public final ObligationRequestFragment fragment;

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // the index selects which dialog flag of the view model is cleared
        switch (this.index) {
            case 0:
                this.fragment.getViewModel().errorDialogShown.setValue(Boolean.FALSE);
                return;
            default:
                this.fragment.getViewModel().submitDialogShown.setValue(Boolean.FALSE);
                return;
        }
    }

    public DismissListener(ObligationRequestFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }
}
