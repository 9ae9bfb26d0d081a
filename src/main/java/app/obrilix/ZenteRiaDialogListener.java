/*
 * Dialog button listener that finishes the activity on click. Both branches of the switch do the
 * same thing, so the value of kind does not change the outcome.
 */
package app.obrilix;

import android.app.Activity;

import com.renletix.obnetec.ui.zenteria.view.ZenteRiaActivity;

import ui.dialog2.CustomDialog;
import ui.dialog2.DialogButton;

public final class ZenteRiaDialogListener implements DialogButton.ButtonListener {
    /**
     * The step observer passes 0 for its leave dialog and the navigation observer passes 1 for its
     * update dialog; either value ends the activity.
     */
    public final int kind;
    public final ZenteRiaActivity activity;

    @Override
    public final void onDialogButtonClick(CustomDialog customDialog) {
        switch (this.kind) {
            case 0:
                Activity activity = this.activity;
                int i = ZenteRiaActivity.DEFAULT_EXTRA_INT;
                activity.finish();
                return;
            default:
                Activity activity3 = this.activity;
                int i2 = ZenteRiaActivity.DEFAULT_EXTRA_INT;
                activity3.finish();
                return;
        }
    }

    public ZenteRiaDialogListener(ZenteRiaActivity zenteRiaActivity, int kind) {
        this.kind = kind;
        this.activity = zenteRiaActivity;
    }
}
