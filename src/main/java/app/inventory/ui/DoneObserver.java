package app.inventory.ui;

import androidx.lifecycle.Observer;

import app.customerinfo.CustomerInfoViewModel;

/**
 * Ends the inventory check: the activity-scoped view model's event closes the screen, as
 * PelriTixNavigationObserver does after navigating.
 */
public final class DoneObserver implements Observer {

    public final CheckInventoryFragment fragment;

    public DoneObserver(CheckInventoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object t) {
        ((CustomerInfoViewModel) fragment.viewModel.getValue()).singleEvent.setValue(null);
    }
}
