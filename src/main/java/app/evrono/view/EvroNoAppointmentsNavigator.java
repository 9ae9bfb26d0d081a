/*
 * Starts AppointmentsActivity for each emitted AppointmentParams. It logs the navigation first and
 * marks the intent with IS_SAME_FIELD_APPOINTMENT_UPDATE set to true.
 */
package app.evrono.view;

import android.content.Intent;
import android.util.Log;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Observer;

import app.appointments3.AppointmentParams;
import com.renletix.obnetec.ui.appointmentsmvvm.favorites.view.EvroNoActivity;
import com.renletix.obnetec.ui.appointmentsmvvm.views.AppointmentsActivity;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;
public final class EvroNoAppointmentsNavigator implements Observer {
    public final EvroNoActivity activity;

    public EvroNoAppointmentsNavigator(EvroNoActivity evroNoActivity) {
        this.activity = evroNoActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        AppointmentParams appointmentParams = (AppointmentParams) obj;
        ComponentActivity componentActivity = this.activity;
        // A null AppointmentParams throws NullPointerException before anything is logged or
        // started.
        Intrinsics.checkNotNullExpressionValue(appointmentParams, "it");
        int defaultValue = EvroNoActivity.DEFAULT_VALUE;
        componentActivity.getClass();
        Timber.tag("EvroNoActivity").log(Log.INFO, "Navigating to native appointments");
        Intent createIntent = AppointmentsActivity.createIntent(componentActivity, appointmentParams);
        createIntent.putExtra("IS_SAME_FIELD_APPOINTMENT_UPDATE", true);
        // The activity is started for a result with request code 131, so its outcome reaches
        // EvroNoActivity's onActivityResult under that code.
        componentActivity.startActivityForResult(createIntent, 131);
    }
}
