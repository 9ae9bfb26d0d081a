/*
 * Observes a Boolean and mirrors it on the fragment's referral selection view: true shows that
 * view's error and false hides it. The view is read from the fragment on each change, so a value
 * that arrives before the view is set throws UninitializedPropertyAccessException. A null value
 * throws at the non-null check.
 */
package app.obligations.referral;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.obligations.compoundview.ObligationRequestCompoundView;

public final class ReferralSelectionObserver implements Observer {
	public final ReferralDetailsFragment fragment;

	@Override
	public final void onChanged(Object obj) {
		Boolean bool = (Boolean) obj;
		kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bool, "it");
		if (bool.booleanValue()) {
			ObligationRequestCompoundView obligationRequestCompoundView = this.fragment.referralSelectionView;
			if (obligationRequestCompoundView != null) {
				obligationRequestCompoundView.showError();
				return;
			} else {
				kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("referralSelectionView");
				throw null;
			}
		}
		ObligationRequestCompoundView obligationRequestCompoundView2 = this.fragment.referralSelectionView;
		if (obligationRequestCompoundView2 != null) {
			obligationRequestCompoundView2.hideError();
		} else {
			kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("referralSelectionView");
			throw null;
		}
	}

	public ReferralSelectionObserver(ReferralDetailsFragment referralDetailsFragment) {
		this.fragment = referralDetailsFragment;
	}
}
