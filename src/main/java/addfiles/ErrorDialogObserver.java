/*
 * Shows an error dialog through DialogUtils on the host activity whenever true is emitted; false
 * leaves the screen as it is.
 */
package addfiles;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.R;
import java.util.Objects;

import app.common2.DialogUtils;

public final class ErrorDialogObserver implements Observer<Boolean> {
    public final AddFilesFragment fragment;

    public ErrorDialogObserver(AddFilesFragment addFilesFragment) {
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
            // The button is handled by CloseDialogListener type 0, and closing the dialog runs
            // ClearDismissListener type 0, which sets versionErrorState back to false.
            DialogUtils.showDialogWithListeners(fragment.getHostActivity(), R.string.screen_event_dialog_button, -1, R.string.add_docs_juvenile_disclaimer_subtitle, -1, new CloseDialogListener(fragment, 0), null, R.drawable.ic_summary_options_number, null, new ClearDismissListener(fragment, 0));
        }
    }
}
