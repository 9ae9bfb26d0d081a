/*
 * Shows a retry dialog through DialogUtils when true is emitted, and nothing when false.
 */
package addfiles;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.R;
import java.util.Objects;

import app.common2.DialogUtils;

public final class RetryDialogObserver implements Observer<Boolean> {
    public final AddFilesFragment fragment;

    public RetryDialogObserver(AddFilesFragment addFilesFragment) {
        fragment = addFilesFragment;
    }

    @Override
    public final void onChanged(Boolean value) {
        AddFilesFragment fragment = this.fragment;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, "it");
        boolean show = value.booleanValue();
        AddFilesFragment.Companion companion = AddFilesFragment.Companion;
        Objects.requireNonNull(fragment);
        if (show) {
            // The action is handled by ResultListener type 1, where the success dialog uses type 0
            // of the same class, and dismissal runs ResetDismissListener type 2, which sets
            // statusWarningState to false.
            DialogUtils.showDialogWithListeners(fragment.getHostActivity(), R.string.screen_event_dialog_button, -1, R.string.retry_request_not_active_600, R.string.retry_request_not_active_600_2, new ResultListener(fragment, 1), null, R.drawable.ic_summary_options_number, null, new ResetDismissListener(fragment, 2));
        }
    }
}
