/*
 * Closes the future-appointments activity whenever its observed value changes. The value itself is
 * ignored, so any emission, including null, finishes the activity.
 */
package app.appointments.future;

import android.app.Activity;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.appointments.future.view.SubsidiaryFutureAppointmentsActivity;

public final class FinishActivityObserver implements Observer {
    public final SubsidiaryFutureAppointmentsActivity activity;

    @Override
    public final void onChanged(Object obj) {
        Activity activity = this.activity;
        activity.finish();
    }

    public FinishActivityObserver(SubsidiaryFutureAppointmentsActivity activity) {
        this.activity = activity;
    }
}
