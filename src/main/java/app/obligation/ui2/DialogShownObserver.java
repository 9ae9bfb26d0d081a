/*
 * Observes a Boolean flag from the request fragment. When the flag is true, it shows a dialog
 * saying a document upload is still in progress, with a single OK button. A false value does
 * nothing, and each true value builds and shows a new dialog.
 */
package app.obligation.ui2;

import android.app.Dialog;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.R;

import java.util.Objects;

import ui.dialog2.CustomDialog;
import ui.dialog2.DialogButton;

public final class DialogShownObserver implements Observer {

    public final ObligationRequestFragment fragment;

    public DialogShownObserver(ObligationRequestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        Boolean bool = (Boolean) obj;
        ObligationRequestFragment requestFragment = this.fragment;
        // A null value fails this check before any dialog is built.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bool, "isShown");
        boolean booleanValue = bool.booleanValue();
        Objects.requireNonNull(requestFragment);
        if (booleanValue) {
            DialogButton button = new DialogButton.Builder(R.string.ok).create();
            // requireActivity throws if the fragment is not attached, so the flag must only turn
            // true while the fragment is on screen.
            CustomDialog.Builder builder = new CustomDialog.Builder(requestFragment.requireActivity());
            builder.iconResId = R.drawable.ic_hourglass_loading_blue;
            builder.setTitle(R.string.upload_document_in_progress_dialog_title);
            builder.setMessage(R.string.upload_document_in_progress_dialog_message);
            // OK is the only button and sits in the negative slot.
            builder.negativeButton = button;
            Dialog create = builder.create();
            // Dismissal of the dialog is routed back to the fragment through
            // DismissListener, which clears submitDialogShown.
            create.setOnDismissListener(new DismissListener(requestFragment, 1));
            create.show();
        }
    }
}
