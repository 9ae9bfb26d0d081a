/*
 * Shows or hides the referral selection container according to each emitted Boolean. It uses GONE
 * rather than INVISIBLE, so a hidden container also gives up its layout space.
 */
package app.obligations.referral;

import android.view.View;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class ReferralContainerVisibilityObserver implements Observer {
    public final ReferralDetailsFragment this$0;

    public ReferralContainerVisibilityObserver(ReferralDetailsFragment referralDetailsFragment) {
        this.this$0 = referralDetailsFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        Boolean bool = (Boolean) obj;
        View referralSelectionContainer = this.this$0.referralSelectionContainer;
        // An unset container throws UninitializedPropertyAccessException naming the field, before
        // the emitted value is checked.
        if (referralSelectionContainer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("referralSelectionContainer");
            throw null;
        }
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        // true maps to VISIBLE and false to GONE. A null value throws at the check above.
        referralSelectionContainer.setVisibility(bool.booleanValue() ? View.VISIBLE : View.GONE);
    }
}
