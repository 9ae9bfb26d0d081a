/*
 * Asks the fragment's view model for the next page once the last visible row comes within
 * THRESHOLD rows of the current page boundary.
 */
package ui.obligations.treatmentcodeselection

import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import timber.log.Timber

class ScrollPagingListener(private val fragment: TreatmentCodeSelectionFragment) : RecyclerView.OnScrollListener() {

    companion object {
        private const val THRESHOLD = 25

        private const val TAG = "ObligationRequestTreatmentCodeSelectionFragmentViewModel"
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val lastVisible = layoutManager.findLastVisibleItemPosition()
        with(fragment.viewModel) {
            // Pages hold 100 items each
            val currentPosition = offset * 100
            // Offset 2 puts the boundary at row 200, so lastVisible 180 gives 20 < 25 and fetches
            // page 3; isLoading is set first so later scroll events don't request it again.
            val toLoad = currentPosition - lastVisible < THRESHOLD
            if (toLoad && currentPosition < loadedCount && !isLoading) {
                Timber.tag(TAG).log(Log.VERBOSE, "Paging threshold reached ($THRESHOLD) - fetching next page")
                isLoading = true
                fetchPage(query, offset + 1)
            }
        }
    }
}
