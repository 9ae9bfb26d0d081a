/*
 * Each Boolean it receives is passed as the loading flag to the activity's LoaderManager.
 */
package app.testresults2;

import androidx.lifecycle.Observer;

import loader.LoaderManager;

import com.renletix.obnetec.ui.covid19.testresults.view.Covid19TestResultsActivity;

/**
 * Shows or hides the loader.
 */
public final class LoaderObserver implements Observer<Boolean> {

    /**
     * Main screen of the activity
     */
    public final Covid19TestResultsActivity activity;

    public LoaderObserver(final Covid19TestResultsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Boolean it) {
        LoaderManager loader = activity.loaderManager;
        // A null loaderManager means the activity has not assigned it. The helper throws
        // UninitializedPropertyAccessException instead of the flag being dropped.
        if (loader == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("loaderManager");
            throw null;
        } else {
            loader.setLoading(it);
        }
    }
}
