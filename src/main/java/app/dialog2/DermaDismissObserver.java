/*
 * On each event, launches the external derma app by its package name through Analytics.launchApp,
 * then finishes this activity. The emitted value is ignored.
 */
package app.dialog2;

import android.app.Activity;

import androidx.lifecycle.Observer;

import app.common2.Analytics;
import com.renletix.obnetec.ui.derma.view.DermaActivity;

public final class DermaDismissObserver implements Observer {
    public final DermaActivity activity;

    public DermaDismissObserver(DermaActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        Void ignored = (Void) value;
        Activity activity = this.activity;
        Analytics.launchApp("com.dermadetect.obnetec", activity);
        activity.finish();
        this.activity.finish();
    }
}
