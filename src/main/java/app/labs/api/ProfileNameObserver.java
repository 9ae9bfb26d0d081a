/*
 * Passes each profile name it receives to the labs view model's message field, so the name reaches
 * whatever observes that message.
 */
package app.labs.api;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.labresults.newsdk.LabResultsHostActivity;

import container.ContainerViewModel;

public final class ProfileNameObserver implements Observer<String> {
    public final LabResultsHostActivity activity;

    public ProfileNameObserver(LabResultsHostActivity labResultsHostActivity) {
        this.activity = labResultsHostActivity;
    }

    @Override
    public final void onChanged(String str) {
        this.activity.getLabsViewModel().message.setValue(str);
    }
}
