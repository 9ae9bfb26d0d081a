/*
 * Forwards each observed loading flag to the activity's LoaderManager.
 */
package app.accessibility;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.vaccinations.view.VaccinationsActivity;

import loader.LoaderManager;

public final class LoaderObserver implements Observer {
    public final VaccinationsActivity activity;

    public LoaderObserver(VaccinationsActivity vaccinationsActivity) {
        this.activity = vaccinationsActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Boolean isLoading = (Boolean) obj;
        VaccinationsActivity activity = this.activity;
        // Unboxing throws NullPointerException if the observed value is null.
        boolean booleanValue = isLoading;
        activity.loaderManager.setLoading(booleanValue);
    }
}
