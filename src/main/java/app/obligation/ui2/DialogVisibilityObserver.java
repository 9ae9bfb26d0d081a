/*
 * Shows a two-button custom dialog each time the observed flag turns true; a false value does
 * nothing. The negative button uses the shared DISMISS_WITH_RESET callback, which only dismisses.
 * The positive button uses a dispatcher bound to the fragment with selector 13. Closing the dialog
 * runs a dismiss listener from another package, bound to the fragment with selector 7.
 */
package app.obligation.ui2;

import android.app.Dialog;

import androidx.lifecycle.Observer;

import app.appointments3.DismissListener;
import app.startup.CallbackDispatcher;
import com.renletix.obnetec.R;
import ui.dialog2.CustomDialog;
import ui.dialog2.DialogButton;

public final class DialogVisibilityObserver implements Observer {
    public final ObligationRequestFragment fragment;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object isVisible) {
        ObligationRequestFragment fragment = this.fragment;
        // The value is cast and unboxed directly, so it must be a non-null Boolean.
        if (((Boolean) isVisible).booleanValue()) {
            DialogButton.Builder exitBuilder = new DialogButton.Builder(R.string.dialog_visibility_dialog_button);
            exitBuilder.listener = FunctionalCallback.DISMISS_WITH_RESET;
            DialogButton exitButton = exitBuilder.create();
            DialogButton.Builder retryBuilder = new DialogButton.Builder(R.string.dialog_visibility_dialog_button_2);
            retryBuilder.listener = new CallbackDispatcher(fragment, 13);
            DialogButton retryButton = retryBuilder.create();
            CustomDialog.Builder dialogBuilder = new CustomDialog.Builder(fragment.requireActivity());
            dialogBuilder.iconResId = R.drawable.ic_appointment_files_value_of;
            dialogBuilder.setTitle(R.string.dialog_visibility_text_2);
            dialogBuilder.setMessage(R.string.dialog_visibility_text);
            dialogBuilder.negativeButton = exitButton;
            dialogBuilder.positiveButton = retryButton;
            Dialog dialog = dialogBuilder.create();
            // A new dialog is built for every true value; nothing here checks whether one is
            // already showing.
            dialog.setOnDismissListener(new DismissListener(fragment, 7));
            dialog.show();
        }
    }

    public DialogVisibilityObserver(ObligationRequestFragment fragment) {
        this.fragment = fragment;
    }
}
