/*
 * On each event, logs a fixed analytics event code and then posts a fixed website address string
 * to the advice view model's messageEvent. Whoever observes that event does the actual opening.
 */
package app.mitefen.ui;

import androidx.lifecycle.Observer;

import app.refund2.FamilyMemberViewModel;

import java.util.Objects;

import app.landevex.BiLogger;

public final class OpenWebsiteObserver implements Observer<Void> {

    public final MiteFenFragment fragment;

    public OpenWebsiteObserver(MiteFenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Void value) {
        MiteFenFragment miteFenFragment = this.fragment;
        MiteFenFragment.Companion companion = MiteFenFragment.Companion;
        FamilyMemberViewModel adviceViewModel = miteFenFragment.getAdviceViewModel();
        // Fails fast if the fragment returns no advice view model.
        Objects.requireNonNull(adviceViewModel);
        BiLogger.logEvent("1399:2981:2993:1611");
        adviceViewModel.messageEvent.setValue("https://www.healthfund.example/173-he/Home.aspx");
    }
}
