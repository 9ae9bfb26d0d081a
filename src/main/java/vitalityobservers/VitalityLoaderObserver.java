/*
 * Shows or hides the Vitality activity's loader overlay on each emitted flag.
 */
package vitalityobservers;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.vitality.view.VitalityActivity;
import com.renletix.obnetec.R;
import loader.LoaderManager;

/**
 * Shows or hides the screen's loader.
 */
public final class VitalityLoaderObserver implements Observer<Boolean> {
    public final VitalityActivity activity;

    public VitalityLoaderObserver(VitalityActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Boolean value) {
        // A fresh LoaderManager is built on every change from the root layout and the animation
        // view, so no loader state is kept between calls.
        new LoaderManager(activity.findViewById(R.id.root_layout_2), activity.findViewById(R.id.animation_view)).setLoading(value);
    }
}
