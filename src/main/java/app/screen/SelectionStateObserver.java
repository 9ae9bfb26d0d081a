package app.screen;

import androidx.lifecycle.Observer;

import app.doctorsearch2.DoctorSearchViewModel;
import app.searchdoctor.SearchDoctorViewModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards each navigation entity to the search view model's filterSelectedEvent. A null
 * value fails the check before anything is forwarded.
 */
public final class SelectionStateObserver implements Observer {
    public final DoctorSearchResultFragment fragment;

    public SelectionStateObserver(DoctorSearchResultFragment doctorSearchResultFragment) {
        this.fragment = doctorSearchResultFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        DoctorSearchViewModel.NavigateToDoctorDetailsEntity navigationDetailsEntity = (DoctorSearchViewModel.NavigateToDoctorDetailsEntity) obj;
        DoctorSearchResultFragment doctorSearchResultFragment = this.fragment;
        Intrinsics.checkNotNullExpressionValue(navigationDetailsEntity, "it");
        doctorSearchResultFragment.searchViewModel.getValue().filterSelectedEvent.setValue(navigationDetailsEntity);
    }
}
