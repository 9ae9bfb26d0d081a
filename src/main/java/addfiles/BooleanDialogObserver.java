/*
 * Shows an approval dialog on the host activity each time true is emitted; false does nothing.
 */
package addfiles;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.R;
import java.util.Objects;

import app.callback2.CallbackRouter;
import app.common2.DialogUtils;

public final class BooleanDialogObserver implements Observer<Boolean> {
    public final AddFilesFragment fragment;

    public BooleanDialogObserver(AddFilesFragment addFilesFragment) {
        fragment = addFilesFragment;
    }

    @Override
    public final void onChanged(Boolean value) {
        AddFilesFragment fragment = this.fragment;
        // A null value throws here instead of being treated as false.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, "it");
        boolean show = value.booleanValue();
        AddFilesFragment.Companion companion = AddFilesFragment.Companion;
        Objects.requireNonNull(fragment);
        if (show) {
            // The positive action goes through CallbackRouter with code 18, and closing the dialog
            // in any way runs DismissListener type 1, which sets allDocsSubmittedState to false.
            DialogUtils.showDialogWithListeners(fragment.getHostActivity(), R.string.approval, -1, R.string.melvi_rel_builderexit_dialog, R.string.medicine_approval_request_text_2, new CallbackRouter(fragment, 18), null, R.drawable.ic_appointment_2, null, new DismissListener(fragment, 1));
        }
    }
}
