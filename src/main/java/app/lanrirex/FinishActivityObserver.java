/*
 * Finishes the activity each time its event fires, whatever the event carries.
 */
package app.lanrirex;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.appointments.files.view.AppointmentFilesActivity;

public final class FinishActivityObserver
        implements Observer {
    public final AppointmentFilesActivity activity;

    public FinishActivityObserver(AppointmentFilesActivity paramAppointmentFilesActivity) {
        activity = paramAppointmentFilesActivity;
    }

    @Override
    public final void onChanged(Object paramT) {
        // The payload is a Void, so it can only be null, and only the event's arrival counts.
        paramT = (Void) paramT;
        AppointmentFilesActivity.Companion companion = AppointmentFilesActivity.Companion;
        activity.finish();
    }
}
