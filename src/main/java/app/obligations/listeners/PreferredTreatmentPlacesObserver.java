/*
 * On each signal, asks the request activity to show the fragment tagged
 * ObligationPreferredTreatmentPlacesFragment, with both extra arguments null. Unlike the other two
 * showFragment observers, it leaves the toolbar and accessibility focus untouched.
 */
package app.obligations.listeners;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.obligations.view.ObligationRequestActivityV2;

import kotlin.Unit;

public final class PreferredTreatmentPlacesObserver implements Observer<Unit> {
    public final ObligationRequestActivityV2 activity;

    public PreferredTreatmentPlacesObserver(ObligationRequestActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Unit unused) {
        ObligationRequestActivityV2 obligationActivity = activity;
        ObligationRequestActivityV2.Companion companion = ObligationRequestActivityV2.Companion;
        obligationActivity.showFragment("ObligationPreferredTreatmentPlacesFragment", null, null);
    }
}
