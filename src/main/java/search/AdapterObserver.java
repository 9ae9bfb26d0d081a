/*
 * On each emitted list, builds a fresh DataBindingAdapter over that list and installs it on the
 * search fragment's recycler view, replacing the previous adapter.
 */
package search;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.DispatchingCallback;

import ui.components.DataBindingViewHolderFactory;

import java.util.ArrayList;
import java.util.List;

import app.listing.DataBindingAdapter;

public final class AdapterObserver implements Observer {
    public final SearchFragment adapterHost;

    public AdapterObserver(SearchFragment searchFragment) {
        this.adapterHost = searchFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        List list = (List) obj;
        SearchFragment fragment = this.adapterHost;
        DispatchingCallback callback = new DispatchingCallback(fragment, list, 9);
        // The emitted list must be an ArrayList or the cast throws; the same list is also handed
        // to the callback.
        DataBindingAdapter adapter = new DataBindingAdapter((ArrayList) list, new DataBindingViewHolderFactory(), callback);
        fragment.recyclerView.setAdapter(adapter);
    }
}
