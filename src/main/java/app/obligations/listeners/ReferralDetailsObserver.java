/*
 * Switches the obligation request activity to the referral details fragment on every emission,
 * ignoring the Unit value, and then puts accessibility focus on the activity's toolbar.
 */
package app.obligations.listeners;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;

import accessibility.AccessibilityUtils;

import com.renletix.obnetec.ui.obligations.view.ObligationRequestActivityV2;

public final class ReferralDetailsObserver implements Observer<kotlin.Unit> {
    public final ObligationRequestActivityV2 activity;

    public ReferralDetailsObserver(ObligationRequestActivityV2 obligationRequestActivityV2) {
        this.activity = obligationRequestActivityV2;
    }

    @Override
    public final void onChanged(kotlin.Unit unit) {
        ObligationRequestActivityV2 obligationRequestActivityV2 = this.activity;
        obligationRequestActivityV2.showFragment("ObligationRequestReferralDetailsFragment", null, null);
        // Focus is requested after the fragment swap has been asked for, in the same order the
        // add-details observer uses.
        AccessibilityUtils.focus(obligationRequestActivityV2.toolbar);
    }
}
