package vitalityobservers;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.vitality.view.VitalityActivity;
import android.app.Activity;

/**
 * Sets the screen's result from the flow's flag: true is RESULT_OK, false RESULT_CANCELED.
 */
public final class VitalityFlagObserver implements Observer<Boolean> {
    public final VitalityActivity activity;

    public VitalityFlagObserver(VitalityActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Boolean value) {
        activity.setResult(Boolean.TRUE.equals(value) ? Activity.RESULT_OK : Activity.RESULT_CANCELED);
    }
}
