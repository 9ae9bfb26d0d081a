/*
 * On each signal, asks the fragment's date-and-place list view model to refresh; the event carries
 * no data.
 */
package app.obligation2;

import androidx.lifecycle.Observer;

public final class RefreshObserver implements Observer<Void> {

    public final ResultsFragment fragment;

    public RefreshObserver(final ResultsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(final Void event) {
        this.fragment.getListViewModel().refresh();
    }
}
