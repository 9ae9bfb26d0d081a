package app.testresults2;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.testresults3.TestResultsAdapter;

/**
 * Shows the results list in the recycler view.
 */
public final class ResultsListObserver implements Observer<List> {

    /**
     * Nested test results screen
     */
    public final TestResultsFragment fragment;

    public ResultsListObserver(final TestResultsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List labTests) {
        TestResultsFragment testResultsFragment = fragment;

        // Each list received gets a new adapter, set on the current recycler view, so a later list
        // and a recreated view both show the latest list.
        TestResultsAdapter ad = new TestResultsAdapter(labTests);

        // The adapter is stored before the recycler view check.
        testResultsFragment.adapter = ad;
        RecyclerView recyclerView = testResultsFragment.recyclerView;
        if (recyclerView == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
            throw null;
        }

        recyclerView.setAdapter(ad);
    }
}
