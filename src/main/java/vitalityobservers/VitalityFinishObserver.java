/*
 * Observer that finishes the Vitality activity whenever its event fires; the Void value is
 * ignored.
 */
package vitalityobservers;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.vitality.view.VitalityActivity;

/**
 * Closes the Vitality screen.
 */
public final class VitalityFinishObserver implements Observer<Void> {
    public final VitalityActivity activity;

    public VitalityFinishObserver(VitalityActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Void value) {
        // The caller receives whatever result was set before this point, for example by
        // VitalityFlagObserver.
        activity.finish();
    }
}
