/*
 * Passes each loading flag straight to the activity's data binding.
 */
package app.wellness2;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.wellness.view.WellnessActivity;

/**
 * Mirrors each loading flag onto the screen's loader.
 */
public final class WellnessLoaderObserver implements Observer {
    public final WellnessActivity activity;

    public WellnessLoaderObserver(WellnessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        // The raw cast fails with a ClassCastException on any value that is not a Boolean.
        activity.binding.setLoading((Boolean) o);
    }
}
