package app.testresults2;

import androidx.lifecycle.Observer;

import profile.ProfileViewModel;

/**
 * Passes the loading flag to the fragment's list view model.
 */
public final class LoadingFlagObserver implements Observer<Boolean> {

    /**
     * Nested test results screen
     */
    public final TestResultsFragment fragment;

    public LoadingFlagObserver(final TestResultsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Boolean it) {
        TestResultsFragment.Companion companion = TestResultsFragment.Companion;
        ProfileViewModel viewModel = fragment.getListViewModel();
        // The value is forwarded unchanged, so the list view model's loading flag follows this
        // source.
        viewModel.loading.setValue(it);
    }
}
