/*
 * Observes a Boolean and keeps the fragment's add-treatment-code button in step with it. True
 * enables the button and hides the disabled hint; false disables the button and shows the hint.
 * Both views are read from the fragment on every change. If either is still unset, the observer
 * throws UninitializedPropertyAccessException, so it must receive values only after the fragment
 * has assigned them.
 */
package app.obligations.referral;

import android.view.View;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.obligations.referraldetails.view.ObligationRequestAddTreatmentCodeButton;

public final class AddTreatmentButtonObserver implements Observer {
	public final ReferralDetailsFragment fragment;

	@Override
	public final void onChanged(Object obj) {
		Boolean bool = (Boolean) obj;
		// A null value throws here instead of being treated as false.
		kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bool, "it");
		if (bool.booleanValue()) {
			ReferralDetailsFragment referralDetailsFragment = this.fragment;
			ObligationRequestAddTreatmentCodeButton obligationRequestAddTreatmentCodeButton = referralDetailsFragment.addTreatmentCodeButton;
			if (obligationRequestAddTreatmentCodeButton == null) {
				kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("addTreatmentCodeButton");
				throw null;
			}
			obligationRequestAddTreatmentCodeButton.setEnabled(true);
			View view = referralDetailsFragment.treatmentCodeDisabledText;
			if (view != null) {
				// The hint takes no space while the button works.
				view.setVisibility(View.GONE);
				return;
			} else {
				kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("addTreatmentCodeDisabledText");
				throw null;
			}
		}
		// Reached only for false, since the true branch returns before this point.
		ReferralDetailsFragment fragment = this.fragment;
		ObligationRequestAddTreatmentCodeButton obligationRequestAddTreatmentCodeButton2 = fragment.addTreatmentCodeButton;
		if (obligationRequestAddTreatmentCodeButton2 == null) {
			kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("addTreatmentCodeButton");
			throw null;
		}
		obligationRequestAddTreatmentCodeButton2.setEnabled(false);
		View treatmentCodeDisabledText = fragment.treatmentCodeDisabledText;
		if (treatmentCodeDisabledText != null) {
			// The hint shows whenever the button is disabled.
			treatmentCodeDisabledText.setVisibility(View.VISIBLE);
		} else {
			kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("addTreatmentCodeDisabledText");
			throw null;
		}
	}

	public AddTreatmentButtonObserver(ReferralDetailsFragment referralDetailsFragment) {
		this.fragment = referralDetailsFragment;
	}
}
