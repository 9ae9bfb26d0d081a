/*
 * Turns a tap on a triage row into a view-model action chosen by the tapped entry's type: most
 * types post a no-payload event, and one sets selection flags and rebuilds the options.
 */
package app.obligation2;

import android.util.Log;
import app.listing.ListingAdapter;
import app.obligation.ui3.ObligationTriageViewModel;
import timber.log.Timber;
import triage.TriageObligationEntry;

public final class TriajItemClickListener implements ListingAdapter.OnItemClickListener {

    public final ResultsFragment fragment;

    public TriajItemClickListener(final ResultsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(final int i) {
        final ObligationTriageViewModel viewModel = this.fragment.getLabsViewModel();
        // An index at or past the size, e.g. 5 with 5 items, is only logged at verbose level.
        if (i < viewModel.items.size()) {
            // dispatch on the ordinal of the clicked entry's type
            switch (viewModel.items.get(i).type.ordinal()) {
                // Because ordinals drive the switch, reordering the type's constants changes which
                // branch each type reaches; ordinals above 6 do nothing.
                case 0:
                case 4:
                    viewModel.backEvents.setValue(null);
                    break;
                case 1:
                    viewModel.imagingPending = true;
                    // TriajListObserver reads hasSelection when a list arrives, to hide the rows
                    // from accessibility and schedule its delayed runnable.
                    viewModel.hasSelection = true;
                    viewModel.buildTriageOptions();
                    break;
                case 2:
                    viewModel.finishEvents.setValue(null);
                    break;
                case 3:
                    viewModel.selectionEvents.setValue(null);
                    break;
                case 5:
                    viewModel.clearEvents.setValue(null);
                    break;
                case 6:
                    viewModel.nextEvents.setValue(null);
                    break;
                default:
                    break;
            }
        } else {
            Timber.tag("ObligationTriajFragmentViewModel").log(Log.VERBOSE, "clicked item's index is higher then triajDataList.size");
        }
    }
}
