/*
 * Observes ToolbarEntity values and copies each one into the SearchDoctorViewModel's errorLiveData
 * with setValue. The view model is looked up from the fragment on every change, and a null value
 * throws before it is stored.
 */
package app.search.autocomplete;

import androidx.lifecycle.Observer;

import app.searchdoctor.SearchDoctorViewModel;

import kotlin.jvm.internal.Intrinsics;

import app.toolbar2.ToolbarEntity;

public final class ResultObserver implements Observer {
    public final AutoCompleteFragment fragment;

    public ResultObserver(AutoCompleteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object it) {
        ToolbarEntity entity = (ToolbarEntity)it;
        SearchDoctorViewModel viewModel = this.fragment.getSearchDoctorViewModel();
        Intrinsics.checkNotNullExpressionValue(entity, "it");
        viewModel.errorLiveData.setValue(entity);
    }
}
