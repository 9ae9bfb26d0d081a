/*
 * On any change, whatever the value, posts a task built from the fragment onto treatmentCodesList
 * to run 100 ms later. It throws UninitializedPropertyAccessException if that list view is not yet
 * set.
 */
package app.obligations.referral;

import android.view.View;

import androidx.lifecycle.Observer;

public final class DelayedScrollObserver implements Observer {
	public final ReferralDetailsFragment fragment;

	@Override
	public final void onChanged(Object obj) {
		ReferralDetailsFragment referralDetailsFragment = this.fragment;
		View view = referralDetailsFragment.treatmentCodesList;
		if (view != null) {
			view.postDelayed(new androidx.activity.h_2(referralDetailsFragment, 21), 100);
		} else {
			kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("treatmentCodesList");
			throw null;
		}
	}

	public DelayedScrollObserver(ReferralDetailsFragment referralDetailsFragment) {
		this.fragment = referralDetailsFragment;
	}
}
