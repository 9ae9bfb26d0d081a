/*
 * Copies each emitted Boolean into the shared SearchDoctorViewModel through setLoading.
 */
package ui.brirera;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import app.searchdoctor.SearchDoctorViewModel;

public final class ToggleObserver implements Observer {
    public final BrireRaFragment fragment;

    public ToggleObserver(BrireRaFragment brireRaFragment) {
        this.fragment = brireRaFragment;
    }

    @Override
    public final void onChanged(Object o) {
        Boolean loading = (Boolean) o;
        SearchDoctorViewModel viewModel = this.fragment.getSharedViewModel();
        // A null value throws a NullPointerException here, after the view model is fetched but
        // before setLoading is called.
        Intrinsics.checkNotNullExpressionValue(loading, "it");
        viewModel.setLoading(loading);
    }
}
