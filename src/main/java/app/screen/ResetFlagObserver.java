/*
 * On each Unit event, sets the search view model's closeEvent back to false. The view model is
 * fetched from the fragment's holder on every event.
 */
package app.screen;

import androidx.lifecycle.Observer;

import app.searchdoctor.SearchDoctorViewModel;

import kotlin.Unit;

public final class ResetFlagObserver implements Observer {
    public final DoctorSearchResultFragment fragment;

    public ResetFlagObserver(DoctorSearchResultFragment doctorSearchResultFragment) {
        this.fragment = doctorSearchResultFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        Unit unit = (Unit) obj;
        this.fragment.searchViewModel.getValue().closeEvent.setValue(Boolean.FALSE);
    }
}
