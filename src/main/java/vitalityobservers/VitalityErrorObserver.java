/*
 * Hands each emitted ErrorType to activity.analytics.showErrorDialog, along with the activity and
 * its view model. Values, null included, are passed on as they come.
 */
package vitalityobservers;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.vitality.view.VitalityActivity;
import app.errordialog.ErrorType;

/**
 * Shows each status error through the activity's error dialog presenter.
 */
public final class VitalityErrorObserver implements Observer<ErrorType> {
    public final VitalityActivity activity;

    public VitalityErrorObserver(VitalityActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(ErrorType value) {
        activity.analytics.showErrorDialog(value, activity, activity.getViewModel());
    }
}
