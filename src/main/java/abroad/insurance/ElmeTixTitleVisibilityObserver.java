/*
 * Applies an emitted Boolean to views of ElmeTixFragment. True makes the minor title and then the
 * subtitle visible. False makes the get-offer button visible and leaves both titles as they are.
 * No branch here hides any view.
 */
package abroad.insurance;

import android.view.View;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class ElmeTixTitleVisibilityObserver implements Observer {
    public final ElmeTixFragment fragment;

    public ElmeTixTitleVisibilityObserver(ElmeTixFragment elmeTixFragment) {
        this.fragment = elmeTixFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        Boolean bool = (Boolean) obj;
        ElmeTixFragment elmeTixFragment = this.fragment;
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        // For example, emitting true and then false leaves the title, the subtitle and the offer
        // button all VISIBLE.
        if (bool.booleanValue()) {
            View view = elmeTixFragment.minorTitleView;
            if (view != null) {
                view.setVisibility(View.VISIBLE);
                // The title is changed before the subtitle is checked, so an unbound subtitle
                // throws after the title is already visible.
                View minorSubtitleView = elmeTixFragment.minorSubtitleView;
                if (minorSubtitleView != null) {
                    minorSubtitleView.setVisibility(View.VISIBLE);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("textViewSubTitle");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("textViewMinorTitle");
                throw null;
            }
        } else {
            View view3 = elmeTixFragment.buttonGetOffer;
            if (view3 != null) {
                view3.setVisibility(View.VISIBLE);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("buttonGetOffer");
                throw null;
            }
        }
    }
}
