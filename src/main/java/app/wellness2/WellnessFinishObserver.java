/*
 * Closes the wellness activity whenever the observed LiveData emits; the value, even null, is
 * ignored.
 */
package app.wellness2;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.wellness.view.WellnessActivity;

/**
 * Any emission finishes the wellness screen.
 */
public final class WellnessFinishObserver implements Observer {
    public final WellnessActivity activity;

    public WellnessFinishObserver(WellnessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        // finish() only asks the activity to close; its teardown follows later.
        activity.finish();
    }
}
