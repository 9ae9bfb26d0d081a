/*
 * Shows or hides the fragment's topic selection subtitle view according to each Boolean it
 * receives.
 */
package app.mitefen.ui;

import android.view.View;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class SubTitleVisibilityObserver implements Observer<Boolean> {

    public final MiteFenFragment fragment;

    public SubTitleVisibilityObserver(MiteFenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Boolean bool) {
        MiteFenFragment miteFenFragment = this.fragment;
        // A null value fails this check, so only true or false reach the visibility switch.
        Intrinsics.checkNotNullExpressionValue(bool, "isShow");
        boolean isShow = bool;
        View view = miteFenFragment.topicSelectionSubTitle;
        if (view != null) {
            // A hidden subtitle takes no layout space.
            view.setVisibility(isShow ? View.VISIBLE : View.GONE);
        } else {
            // An unset subtitle view is reported as an uninitialized property named
            // subTitleTextView.
            Intrinsics.throwUninitializedPropertyAccessException("subTitleTextView");
            throw null;
        }
    }
}
