package vitalityobservers;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.vitality.view.VitalityActivity;
import utils.AppLauncher;

/**
 * After a new registration the Vitality app, not installed yet, is offered in the store and the
 * screen closes.
 */
public final class VitalityRegisterObserver implements Observer<Void> {
    public static final String VITALITY_APP_PACKAGE = "com.vitalityactive.israel";
    public final VitalityActivity activity;

    public VitalityRegisterObserver(VitalityActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Void value) {
        AppLauncher.openPlayStoreLink(VITALITY_APP_PACKAGE, activity);
        activity.finish();
    }
}
