/*
 * On each Unit event, dismisses the dialog stored in the fragment's tracker field, if any, and
 * clears that field.
 */
package app.router.textinput;

import android.app.Dialog;
import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.rensarel.router.text_input.view.RouterTextInputFragment;

import kotlin.Unit;

public final class DialogDismissObserver implements Observer {
    public final RouterTextInputFragment fragment;

    public DialogDismissObserver(RouterTextInputFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        Unit unit = (Unit) obj;
        RouterTextInputFragment fragment = this.fragment;
        Dialog alertDialog = fragment.tracker;
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
        // Clearing the field even when it was already null leaves tracker empty after every event.
        fragment.tracker = null;
    }
}
