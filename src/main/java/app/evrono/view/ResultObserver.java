/*
 * Relays each emitted DoctorDetails, null included, unchanged into the view model's analyticsEvent
 * live data. Observers of that event receive the same object reference.
 */
package app.evrono.view;

import androidx.lifecycle.Observer;

import app.galdebex.EvroNoViewModel;

import app.lormeren.DoctorDetails;

public final class ResultObserver implements Observer {
    public final EvroNoFragment fragment;

    @Override
    public final void onChanged(Object it) {
        DoctorDetails details = (DoctorDetails) it;
        EvroNoViewModel viewModel = fragment.getDoctorsViewModel();
        viewModel.analyticsEvent.setValue(details);
    }

    public ResultObserver(EvroNoFragment fragment) {
        this.fragment = fragment;
    }
}
