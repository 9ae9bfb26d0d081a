/*
 * Puts a fresh WellnessFragment into the wellness activity's fragment container on every emission,
 * ignoring the emitted value.
 */
package app.wellness2;

import androidx.lifecycle.Observer;

import app.wellness.WellnessFragment;
import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.wellness.view.WellnessActivity;

/**
 * Each emission shows a new WellnessFragment in the screen's fragment container.
 */
public final class WellnessFragmentObserver implements Observer {
    public final WellnessActivity activity;

    public WellnessFragmentObserver(WellnessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        // replace removes whatever sits in the container, so repeated emissions do not stack
        // fragments; commit runs asynchronously rather than at once.
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, new WellnessFragment(), "WellnessFragment")
                .commit();
    }
}
