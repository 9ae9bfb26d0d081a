package vitalityobservers;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.vitality.view.VitalityActivity;
import utils.AppLauncher;

/**
 * After a renewed registration the Vitality app (installed) is opened and the screen closes.
 */
public final class VitalityRenewObserver implements Observer<Void> {
    public final VitalityActivity activity;

    public VitalityRenewObserver(VitalityActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Void value) {
        AppLauncher.launchApp(VitalityRegisterObserver.VITALITY_APP_PACKAGE, activity);
        activity.finish();
    }
}
