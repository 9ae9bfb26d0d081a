/*
 * LiveData observer that copies each Boolean into the isLoading LiveData of the view model
 * returned by the fragment's getDetailsViewModel; a null value throws when unboxed.
 */
package app.priterix;

import androidx.lifecycle.Observer;

import priterix.viewmodel.coroutines.PriteRixViewModel;

public final class PriteRixToggleObserver implements Observer {
    public final PriteRixFragment viewModel;

    public PriteRixToggleObserver(PriteRixFragment priteRixFragment) {
        this.viewModel = priteRixFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        Boolean value = (Boolean) obj;
        PriteRixViewModel cardViewModel = this.viewModel.getDetailsViewModel();
        boolean booleanValue = value;
        cardViewModel.isLoading.setValue(booleanValue);
    }
}
