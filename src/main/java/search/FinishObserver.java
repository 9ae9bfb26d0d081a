/*
 * Finishes the activity whenever any value is emitted; the emitted value itself, including null,
 * is ignored.
 */
package search;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.bubblespersonal.submenuscreen.view.AppointmentsSubMenuActivity;

public final class FinishObserver implements Observer {
    public final AppointmentsSubMenuActivity activity;

    public FinishObserver(AppointmentsSubMenuActivity appointmentsSubMenuActivity) {
        this.activity = appointmentsSubMenuActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        this.activity.finish();
    }
}
