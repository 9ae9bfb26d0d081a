/*
 * Observes a Unit event and, on each emission, ends the preview activity with RESULT_CANCELED and
 * no data Intent.
 */
package app.imageviewer.preview;

import android.app.Activity;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.imageviewer.view.PreviewImageActivity;

public final class CancelObserver implements Observer {
    public final PreviewImageActivity activity;

    @Override
    public final void onChanged(Object obj) {
        kotlin.Unit unit = (kotlin.Unit) obj;
        Activity activity = this.activity;
        PreviewImageActivity.Companion companion = PreviewImageActivity.Companion;
        // The result must be set before finish() so that the caller receives the cancellation.
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }

    public CancelObserver(PreviewImageActivity activity) {
        this.activity = activity;
    }
}
