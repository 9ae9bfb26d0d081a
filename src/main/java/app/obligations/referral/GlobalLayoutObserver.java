/*
 * On any change, adds a new TreatmentCodeLayoutListener for the fragment to its view's tree
 * observer, so each change adds one more listener; requireView throws if the fragment has no view.
 */
package app.obligations.referral;

import androidx.lifecycle.Observer;

public final class GlobalLayoutObserver implements Observer {
	public final ReferralDetailsFragment fragment;

	@Override
	public final void onChanged(Object obj) {
		ReferralDetailsFragment referralDetailsFragment = this.fragment;
		referralDetailsFragment.requireView().getViewTreeObserver()
				.addOnGlobalLayoutListener(new TreatmentCodeLayoutListener(referralDetailsFragment));
	}

	public GlobalLayoutObserver(ReferralDetailsFragment referralDetailsFragment) {
		this.fragment = referralDetailsFragment;
	}
}
