package app.inventory.ui;

import androidx.lifecycle.Observer;

import app.customerinfo.CustomerInfoViewModel;

/**
 * Hands the fragment's loading flag to the activity-scoped view model, whose loading animation
 * the activity shows.
 */
public final class LoadingStateObserver implements Observer {

    public final CheckInventoryFragment fragment;

    public LoadingStateObserver(CheckInventoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object t) {
        ((CustomerInfoViewModel) fragment.viewModel.getValue()).booleanData.setValue((Boolean) t);
    }
}
