package addfiles;

import androidx.lifecycle.Observer;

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
            DialogUtils.showDialogWithListeners(fragment.getHostActivity(), 2132018078, -1, 2132018832, 2132018837, new ResultListener(fragment, 1), null, 2131231115, null, new ResetDismissListener(fragment, 2));
        }
    }
}
