/*
 * Observes a Boolean and toggles the fragment's eligibility link. True shows the link and sets the
 * button list margin to 20; false hides it with GONE and sets the margin to 30.
 */
package app.mitefen.ui;

import android.view.View;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class EligibilityLinkObserver implements Observer {
    public final MiteFenFragment fragment;

    public EligibilityLinkObserver(MiteFenFragment miteFenFragment) {
        this.fragment = miteFenFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        Boolean bool = (Boolean) obj;
        MiteFenFragment miteFenFragment = this.fragment;
        // A null value throws here rather than being treated as false.
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        if (bool.booleanValue()) {
            View eligibilityLinkTextView = miteFenFragment.eligibilityLinkTextView;
            if (eligibilityLinkTextView != null) {
                eligibilityLinkTextView.setVisibility(View.VISIBLE);
                miteFenFragment.setButtonListMargin(20.0f);
                return;
            }
            // Reached when the late-initialised view was never assigned; this throws, so the
            // margin is left unchanged.
            Intrinsics.throwUninitializedPropertyAccessException("eligibilityLinkTextView");
            throw null;
        }
        // Same guard as the true branch; only the visibility and the margin value differ.
        View eligibilityLinkTextView = miteFenFragment.eligibilityLinkTextView;
        if (eligibilityLinkTextView != null) {
            eligibilityLinkTextView.setVisibility(View.GONE);
            miteFenFragment.setButtonListMargin(30.0f);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("eligibilityLinkTextView");
        throw null;
    }
}
