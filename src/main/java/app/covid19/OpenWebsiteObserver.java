/*
 * On each Unit event, opens a fixed web address through Analytics.openUrl, using the fragment's
 * hosting activity.
 */
package app.covid19;

import androidx.fragment.app.Fragment;

import androidx.lifecycle.Observer;

import app.common2.Analytics;

import kotlin.Unit;

public final class OpenWebsiteObserver implements Observer {
    public final VaccinationsFragment f$0;

    public OpenWebsiteObserver(VaccinationsFragment vaccinationsFragment) {
        this.f$0 = vaccinationsFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Unit unit = (Unit) obj;
        Fragment vaccinationsFragment = this.f$0;
        VaccinationsFragment.Helper companion = VaccinationsFragment.Helper;
        // requireActivity() throws IllegalStateException if the fragment is not attached to an
        // activity when the event arrives.
        Analytics.openUrl("https://www.healthfund.example/39435-he/Home.aspx", vaccinationsFragment.requireActivity());
    }
}
