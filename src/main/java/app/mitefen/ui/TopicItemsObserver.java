/*
 * Observes RefundRequestArgs emitted for a chosen topic and forwards them unchanged to the advice
 * view model's navigateEvent, relaying the selection from the fragment to the shared model.
 */
package app.mitefen.ui;

import androidx.lifecycle.Observer;

import app.refund2.FamilyMemberViewModel;

import kotlin.jvm.internal.Intrinsics;

import refund.RefundRequestArgs;

public final class TopicItemsObserver implements Observer {
    public final MiteFenFragment fragment;

    public TopicItemsObserver(MiteFenFragment miteFenFragment) {
        this.fragment = miteFenFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        RefundRequestArgs refundRequestArgs = (RefundRequestArgs) obj;
        MiteFenFragment miteFenFragment = this.fragment;
        // A null emission throws here instead of being forwarded.
        Intrinsics.checkNotNullExpressionValue(refundRequestArgs, "it");
        FamilyMemberViewModel adviceViewModel = miteFenFragment.getAdviceViewModel();
        adviceViewModel.navigateEvent.setValue(refundRequestArgs);
    }
}
