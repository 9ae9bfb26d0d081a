/*
 * Observes a Boolean loading flag and forwards each value to the fragment's SearchDoctorViewModel
 * through setLoading. A null value throws at the null check before setLoading runs.
 */
package app.search.autocomplete;

import androidx.lifecycle.Observer;

import app.searchdoctor.SearchDoctorViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class ToggleObserver implements Observer {
    public final AutoCompleteFragment fragment;

    public ToggleObserver(AutoCompleteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object it) {
        Boolean loading = (Boolean)it;
        SearchDoctorViewModel viewModel = this.fragment.getSearchDoctorViewModel();
        Intrinsics.checkNotNullExpressionValue(loading, "it");
        viewModel.setLoading(loading);
    }
}
