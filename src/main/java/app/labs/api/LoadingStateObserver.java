/*
 * Copies each loading flag it receives into the results view model's single-shot loading event as
 * is, without unboxing it.
 */
package app.labs.api;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.labresults.newsdk.LabResultsHostActivity;

public final class LoadingStateObserver implements Observer<Boolean> {
    public final LabResultsHostActivity activity;

    public LoadingStateObserver(LabResultsHostActivity labResultsHostActivity) {
        this.activity = labResultsHostActivity;
    }

    @Override
    public final void onChanged(Boolean bool) {
        this.activity.getResultsViewModel().isLoading.setValue(bool);
    }
}
