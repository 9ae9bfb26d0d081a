package vitalityobservers;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.vitality.view.VitalityActivity;

/**
 * The dialog's close button: leaves the Vitality screen, which shows nothing without its dialog.
 */
public final class VitalityMessageObserver implements Observer<Void> {
    public final VitalityActivity activity;

    public VitalityMessageObserver(VitalityActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Void value) {
        activity.finish();
    }
}
