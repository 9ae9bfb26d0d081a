/*
 * Opens the appointments screen for each AppointmentParams value it observes. It builds an intent
 * for AppointmentsActivity from those parameters, and the bridge activity starts that intent and
 * then finishes itself, so the bridge does not stay on the back stack beneath the new screen.
 */
package app.appointments.bridge;

import androidx.lifecycle.Observer;

import app.appointments3.AppointmentParams;

import com.renletix.obnetec.ui.appointmentsmvvm.views.AppointmentBridgeActivity;
import com.renletix.obnetec.ui.appointmentsmvvm.views.AppointmentsActivity;

public final class AppointmentsNavigationObserver implements Observer {
    public final AppointmentBridgeActivity activity;

    public AppointmentsNavigationObserver(AppointmentBridgeActivity appointmentBridgeActivity) {
        this.activity = appointmentBridgeActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        // A value that is not an AppointmentParams fails this cast with ClassCastException.
        AppointmentParams appointmentParams = (AppointmentParams) obj;
        AppointmentBridgeActivity appointmentBridgeActivity = this.activity;
        AppointmentBridgeActivity.Companion companion = AppointmentBridgeActivity.Companion;
        appointmentBridgeActivity.startActivity(AppointmentsActivity.createIntent(appointmentBridgeActivity, appointmentParams));
        appointmentBridgeActivity.finish();
    }
}
