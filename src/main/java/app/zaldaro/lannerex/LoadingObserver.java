/*
 * Copies each loading flag into the main view model's resultLiveData, so observers of that
 * LiveData see the same value.
 */
package app.zaldaro.lannerex;

import app.lannerex.LanneRexAvailabilityFragment;

import androidx.lifecycle.Observer;

import app.viewmodel2.BaseErrorViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class LoadingObserver implements Observer {

    public final LanneRexAvailabilityFragment fragment;

    public LoadingObserver(LanneRexAvailabilityFragment zaldaRoFragment) {
        this.fragment = zaldaRoFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Boolean bool = (Boolean) obj;
        BaseErrorViewModel mainViewModel = this.fragment.getMainViewModel();
        // A null flag throws here instead of being forwarded, so only true or false reach
        // resultLiveData.
        Intrinsics.checkNotNull(bool);
        mainViewModel.resultLiveData.setValue(Boolean.valueOf(bool.booleanValue()));
    }
}
