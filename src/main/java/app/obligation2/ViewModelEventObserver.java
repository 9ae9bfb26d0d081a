package app.obligation2;

import androidx.lifecycle.Observer;

/**
 * Relays the event as a null display mode on the date-and-place view model, which closes the flow.
 */
public final class ViewModelEventObserver implements Observer<Void> {

    public final ResultsFragment fragment;

    public ViewModelEventObserver(final ResultsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(final Void event) {
        this.fragment.getListViewModel().displayMode.setValue(null);
    }
}
