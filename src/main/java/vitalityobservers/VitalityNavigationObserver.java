/*
 * Observer that opens a DisclaimerDialogFragment around each non-null DisclaimerViewModel it
 * receives.
 */
package vitalityobservers;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.vitality.view.VitalityActivity;
import app.ui.dialogs.DisclaimerDialogFragment;
import vitalitydialog.DisclaimerViewModel;

/**
 * Opens the disclaimer dialog for the given disclaimer handler.
 */
public final class VitalityNavigationObserver implements Observer<DisclaimerViewModel> {
    public final VitalityActivity activity;

    public VitalityNavigationObserver(VitalityActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(DisclaimerViewModel value) {
        // A null value opens nothing.
        if (value != null) {
            // This tag differs from VitalityDialogObserver.TAG, so the disclaimer is neither
            // replaced nor dismissed by that tag's lookups.
            new DisclaimerDialogFragment(value).show(activity.getSupportFragmentManager(), "VitalityDisclaimer");
        }
    }
}
