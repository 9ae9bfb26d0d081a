package addfiles;

import androidx.lifecycle.Observer;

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
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, "it");
        boolean show = value.booleanValue();
        AddFilesFragment.Companion companion = AddFilesFragment.Companion;
        Objects.requireNonNull(fragment);
        if (show) {
            DialogUtils.showDialogWithListeners(fragment.getHostActivity(), 2132017410, -1, 2132018008, 2132018681, new CallbackRouter(fragment, 18), null, 2131231397, null, new DismissListener(fragment, 1));
        }
    }
}
