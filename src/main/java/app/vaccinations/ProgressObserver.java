/*
 * Forwards each observed loading flag into the fragment's shared VaccinationsViewModel through
 * setLoading, so loading state lives in one place. The Boolean must be non-null: a null value
 * throws at the check before setLoading is reached.
 */
package app.vaccinations;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import vaccinations.VaccinationsViewModel;

public final class ProgressObserver implements Observer {

    public ProgressObserver(VaccinationGroupFragment vaccinationGroupFragment) {
        this.fragment = vaccinationGroupFragment;
    }

    @Override
    public final void onChanged(Object isLoading) {
        Boolean bool = (Boolean) isLoading;
        VaccinationGroupFragment vaccinationGroupFragment = this.fragment;
        VaccinationGroupFragment.Companion companion = VaccinationGroupFragment.Companion;
        VaccinationsViewModel vaccinationsViewModel = vaccinationGroupFragment.getVaccinationsViewModel();
        Intrinsics.checkNotNullExpressionValue(bool, "");
        vaccinationsViewModel.setLoading(bool);
    }

    public final VaccinationGroupFragment fragment;
}
