/*
 * Closes the VaccinationsActivity whenever the observed value changes. The value itself is
 * ignored, so any emission, null included, finishes the activity.
 */
package app.accessibility;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.vaccinations.view.VaccinationsActivity;

public final class VaccinationsFinishObserver implements Observer {
    public final VaccinationsActivity activity;

    public VaccinationsFinishObserver(VaccinationsActivity vaccinationsActivity) {
        this.activity = vaccinationsActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        this.activity.finish();
    }
}
