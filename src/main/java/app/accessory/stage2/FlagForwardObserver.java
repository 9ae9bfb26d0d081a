/*
 * Passes each emitted Boolean to setLoading on the fragment's obligation view model.
 */
package app.accessory.stage2;

import androidx.lifecycle.Observer;

import app.obligation.ui3.ObligationDateAndPlaceViewModel;

public final class FlagForwardObserver implements Observer {
    public final ValtaTroFragment fragment;

    @Override
    public final void onChanged(Object t) {
        Boolean bool = (Boolean) t;
        ObligationDateAndPlaceViewModel obligationViewModel = this.fragment.getObligationViewModel();
        // A null value throws NullPointerException here instead of reaching the view model.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bool, "it");
        obligationViewModel.setLoading(bool.booleanValue());
    }

    public FlagForwardObserver(ValtaTroFragment fragment) {
        this.fragment = fragment;
    }
}
