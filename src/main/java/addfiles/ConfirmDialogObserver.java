package addfiles;

import androidx.lifecycle.Observer;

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
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, "it");
        boolean show = value.booleanValue();
        AddFilesFragment.Companion companion = AddFilesFragment.Companion;
        Objects.requireNonNull(fragment);
        if (show) {
            DialogUtils.showDialogWithListeners(fragment.getHostActivity(), 2132017982, -1, 2132017289, -1, new ResultListener(fragment, 0), null, 2131231348, null, new ResetDismissListener(fragment, 1));
        }
    }
}
