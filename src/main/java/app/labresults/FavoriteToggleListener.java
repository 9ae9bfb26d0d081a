/*
 * Records loading-state changes for one item in the adapter's expandedStates map, keyed by itemId,
 * and each call overwrites the earlier value for that id.
 */
package app.labresults;

import app.labresults3.LoadingStateListener;

public final class FavoriteToggleListener implements LoadingStateListener {
    public final LabResultsAdapter adapter;
    public final int itemId;

    public FavoriteToggleListener(LabResultsAdapter adapter, int itemId) {
        this.adapter = adapter;
        this.itemId = itemId;
    }

    @Override
    public final void onLoadingChanged(boolean loading) {
        this.adapter.expandedStates.put(this.itemId, Boolean.valueOf(loading));
    }
}
