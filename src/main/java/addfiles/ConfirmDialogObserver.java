/*
 * Shows a success dialog on the host activity when true is emitted, and nothing on false.
 */
package addfiles;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.R;
import java.util.Objects;

import app.common2.DialogUtils;

public final class ConfirmDialogObserver implements Observer<Boolean> {
    public final AddFilesFragment fragment;

    public ConfirmDialogObserver(AddFilesFragment addFilesFragment) {
        fragment = addFilesFragment;
    }

    @Override
    public final void onChanged(Boolean value) {
        AddFilesFragment fragment = this.fragment;
        // A null value throws here rather than being treated as false.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, "it");
        boolean show = value.booleanValue();
        AddFilesFragment.Companion companion = AddFilesFragment.Companion;
        Objects.requireNonNull(fragment);
        if (show) {
            // The button goes to ResultListener type 0, and dismissal runs ResetDismissListener
            // type 1, which sets isDocsVisible to false.
            DialogUtils.showDialogWithListeners(fragment.getHostActivity(), R.string.summary_dialog_button, -1, R.string.action_completed_successfuly, -1, new ResultListener(fragment, 0), null, R.drawable.ic_medicine_approval_request, null, new ResetDismissListener(fragment, 1));
        }
    }
}
