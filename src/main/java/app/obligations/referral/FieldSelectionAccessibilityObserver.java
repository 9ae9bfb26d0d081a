/*
 * Signals focus on the field selection view whenever the observed LiveData emits, by sending a
 * TYPE_VIEW_FOCUSED accessibility event from that view.
 */
package app.obligations.referral;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class FieldSelectionAccessibilityObserver implements Observer {
    public final ReferralDetailsFragment this$0;

    public FieldSelectionAccessibilityObserver(ReferralDetailsFragment referralDetailsFragment) {
        this.this$0 = referralDetailsFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        View fieldSelectionView = this.this$0.fieldSelectionView;
        // A null view means the fragment's field was not set yet. The Kotlin helper throws
        // UninitializedPropertyAccessException naming it, so the throw null after it is never
        // reached.
        if (fieldSelectionView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fieldSelectionView");
            throw null;
        }
        // The observed value is ignored.
        fieldSelectionView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
    }
}
