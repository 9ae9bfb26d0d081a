/*
 * Passes each emitted Boolean, null included, straight to the fragment's view model through
 * updateEligibility, with no filtering or conversion here.
 */
package app.evrono.view;

import androidx.lifecycle.Observer;

import app.galdebex.EvroNoViewModel;

public final class EligibilityObserver implements Observer {
    public final EvroNoFragment fragment;

    @Override
    public final void onChanged(Object it) {
        Boolean eligible = (Boolean) it;
        EvroNoViewModel viewModel = fragment.getDoctorsViewModel();
        viewModel.updateEligibility(eligible);
    }

    public EligibilityObserver(EvroNoFragment fragment) {
        this.fragment = fragment;
    }
}
