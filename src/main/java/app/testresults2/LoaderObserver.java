package app.testresults2;

import androidx.lifecycle.Observer;

import app.loading.LoaderManager;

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
        // loaderManager must be assigned before the first emission; if it is null, this path ends
        // in an exception.
        LoaderManager loader = activity.loaderManager;
        if (loader == null) {
            eg0.j_2.o("loaderManager");
            throw null;
        } else {
            loader.setLoading(it);
        }
    }
}
