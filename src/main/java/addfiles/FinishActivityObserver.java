/*
 * Closes the add-files activity by calling finish each time the event fires; the Void payload is
 * ignored, so any emission, null included, triggers it.
 */
package addfiles;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.appointmentsmvvm.addfiles.view.AddFilesActivity;

public final class FinishActivityObserver implements Observer<Void> {
    public final AddFilesActivity activity;

    public FinishActivityObserver(AddFilesActivity addFilesActivity) {
        activity = addFilesActivity;
    }

    @Override
    public final void onChanged(Void unused) {
        AddFilesActivity addFilesActivity = activity;
        AddFilesActivity.Companion companion = AddFilesActivity.Companion;
        addFilesActivity.finish();
    }
}
