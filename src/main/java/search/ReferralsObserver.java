/*
 * Whenever any value is emitted, opens the activity's documents screen on the REFERRALS section,
 * passing IS_REFERRAL_CHECK_BOX_CHECKED as true in the bundle and true as the final argument.
 */
package search;

import android.os.Bundle;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.bubblespersonal.submenuscreen.view.AppointmentsSubMenuActivity;

import app.documents.list.SectionKind;

public final class ReferralsObserver implements Observer {
    public final AppointmentsSubMenuActivity activity;

    public ReferralsObserver(AppointmentsSubMenuActivity appointmentsSubMenuActivity) {
        this.activity = appointmentsSubMenuActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("IS_REFERRAL_CHECK_BOX_CHECKED", true);
        this.activity.getNavigationManager().openMyDocuments(this.activity, bundle, SectionKind.REFERRALS, true);
    }
}
