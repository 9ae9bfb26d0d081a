/*
 * Shows an error dialog each time the observed flag becomes true. Its single button uses a
 * dispatcher bound to the fragment with selector 11. Closing the dialog runs this package's
 * DismissListener with index 0, which resets errorDialogShown to false. Showing the dialog runs a
 * show listener bound to the fragment with selector 3.
 */
package app.obligation.ui2;

import android.app.Dialog;

import androidx.lifecycle.Observer;

import app.appointments3.ShowDialogListener;
import app.callbacks2.CallbackDispatcher;
import com.renletix.obnetec.R;
import ui.dialog2.CustomDialog;
import ui.dialog2.DialogButton;

public final class ErrorDialogObserver implements Observer {
    public final ObligationRequestFragment fragment;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Boolean bool = (Boolean) obj;
        ObligationRequestFragment fragment = this.fragment;
        // A null value fails here with a NullPointerException that names isShown, before the
        // unboxing below.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bool, "isShown");
        if (bool.booleanValue()) {
            DialogButton.Builder confirmBuilder = new DialogButton.Builder(R.string.approval);
            confirmBuilder.listener = new CallbackDispatcher(fragment, 11);
            DialogButton confirmButton = confirmBuilder.create();
            CustomDialog.Builder dialogBuilder = new CustomDialog.Builder(fragment.requireActivity());
            dialogBuilder.iconResId = R.drawable.ic_activity_2;
            dialogBuilder.setTitle(R.string.error_text_3);
            dialogBuilder.setMessage(R.string.error_text_2);
            // The only button goes in the negative slot; no positive button is set.
            dialogBuilder.negativeButton = confirmButton;
            Dialog dialog = dialogBuilder.create();
            dialog.setOnDismissListener(new DismissListener(fragment, 0));
            dialog.setOnShowListener(new ShowDialogListener(fragment, 3));
            dialog.show();
        }
    }

    public ErrorDialogObserver(ObligationRequestFragment fragment) {
        this.fragment = fragment;
    }
}
