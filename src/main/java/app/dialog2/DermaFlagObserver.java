package app.dialog2;

import androidx.lifecycle.Observer;

import app.callbacks4.DermaWebViewModel;
import kotlin.jvm.internal.Intrinsics;

/* ---------- [observers] ---------- */
public final class DermaFlagObserver implements Observer {
    public final DermaWebViewFragment fragment;

    public DermaFlagObserver(DermaWebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        Boolean flag = (Boolean) value;
        DermaWebViewFragment fragment = this.fragment;
        DermaWebViewFragment.Companion companion = DermaWebViewFragment.Companion;
        DermaWebViewModel viewModel = fragment.getActivityViewModel();

        // A null flag throws here. Otherwise the value is copied into loadingState on the activity's
        // view model.
        Intrinsics.checkNotNullExpressionValue(flag, "it");
        viewModel.loadingState.setValue(flag);
    }
}
