/*
 * On each event, opens the store page of the external derma app through Analytics.openAppPage and
 * then finishes this activity. The emitted value is ignored.
 */
package app.dialog2;

import androidx.lifecycle.Observer;

import app.common2.Analytics;
import com.renletix.obnetec.ui.derma.view.DermaActivity;

public final class DermaExitObserver implements Observer {
    public final DermaActivity activity;

    public DermaExitObserver(DermaActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        Void ignored = (Void) value;
        DermaActivity activity = this.activity;
        Analytics.openAppPage("com.dermadetect.obnetec", activity);
        activity.finish();
    }
}
