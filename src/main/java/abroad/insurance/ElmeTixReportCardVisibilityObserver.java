/*
 * Sets the visibility of the English report card view of ElmeTixFragment from each emitted
 * Boolean: true makes it VISIBLE and false makes it GONE.
 */
package abroad.insurance;

import android.view.View;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class ElmeTixReportCardVisibilityObserver implements Observer {
    public final ElmeTixFragment fragment;

    public ElmeTixReportCardVisibilityObserver(ElmeTixFragment elmeTixFragment) {
        this.fragment = elmeTixFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        Boolean bool = (Boolean) obj;
        ElmeTixFragment elmeTixFragment = this.fragment;
        // A null value throws NullPointerException, so the visibility is only ever set from a
        // non-null flag.
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        // A hidden card also gives up its layout space.
        if (bool.booleanValue()) {
            View view = elmeTixFragment.englishReportCardView;
            // englishReportCardView must be bound before this observer first fires; both branches
            // throw UninitializedPropertyAccessException if it is still null.
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("englishReportCardView");
                throw null;
            }
        } else {
            View view2 = elmeTixFragment.englishReportCardView;
            if (view2 != null) {
                view2.setVisibility(View.GONE);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("englishReportCardView");
                throw null;
            }
        }
    }
}
