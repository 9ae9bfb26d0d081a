/*
 * Maps each emitted Boolean onto the field selection view's error display: true calls showError
 * and false calls hideError.
 */
package app.obligations.referral;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.obligations.compoundview.ObligationRequestCompoundView;

import kotlin.jvm.internal.Intrinsics;

public final class FieldSelectionVisibilityObserver implements Observer {
    public final ReferralDetailsFragment this$0;

    public FieldSelectionVisibilityObserver(ReferralDetailsFragment referralDetailsFragment) {
        this.this$0 = referralDetailsFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        Boolean bool = (Boolean) obj;
        // A null Boolean throws here rather than being treated as false, so a null emission never
        // changes the error state.
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        if (bool.booleanValue()) {
            ObligationRequestCompoundView fieldSelectionView = this.this$0.fieldSelectionView;
            // Each branch checks the fragment's view separately, and an unset view throws
            // UninitializedPropertyAccessException before any error state changes.
            if (fieldSelectionView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("fieldSelectionView");
                throw null;
            }
            fieldSelectionView.showError();
        } else {
            ObligationRequestCompoundView fieldSelectionView = this.this$0.fieldSelectionView;
            if (fieldSelectionView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("fieldSelectionView");
                throw null;
            }
            fieldSelectionView.hideError();
        }
    }
}
