/*
 * Forwards each loading flag it receives to the host activity's loader views, so the loader is
 * shown for true and hidden for false.
 */
package app.labs.api;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.labresults.newsdk.LabResultsHostActivity;

import loader.LoaderManager;

public final class LoaderObserver implements Observer<Boolean> {
    public final LabResultsHostActivity activity;

    public LoaderObserver(LabResultsHostActivity labResultsHostActivity) {
        this.activity = labResultsHostActivity;
    }

    @Override
    public final void onChanged(Boolean bool) {
        LabResultsHostActivity labResultsHostActivity = this.activity;
        boolean booleanValue = bool.booleanValue();
        labResultsHostActivity.getLoaderViews().setLoading(booleanValue);
    }
}
