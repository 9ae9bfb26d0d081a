/*
 * Opens the future-appointment screen for each TimelineAppointment it observes and then closes the
 * bridge activity.
 */
package app.appointment.observers;

import android.content.Intent;

import androidx.lifecycle.Observer;

import app.appointment4.TimelineAppointment;
import com.renletix.obnetec.ui.appointments.future.ObnetecFutureAppointmentActivity;
import com.renletix.obnetec.ui.appointments.future.ObnetecFutureAppointmentBridgeActivity;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class FutureAppointmentOpenObserver implements Observer {
    public final ObnetecFutureAppointmentBridgeActivity activity;

    public FutureAppointmentOpenObserver(ObnetecFutureAppointmentBridgeActivity obnetecFutureAppointmentBridgeActivity) {
        this.activity = obnetecFutureAppointmentBridgeActivity;
    }

    @Override
    public final void onChanged(Object value) {
        TimelineAppointment timelineAppointment = (TimelineAppointment) value;
        ObnetecFutureAppointmentBridgeActivity bridgeActivity = this.activity;
        Intrinsics.checkExpressionValueIsNotNull(timelineAppointment, "it");
        ObnetecFutureAppointmentBridgeActivity.Companion companion = ObnetecFutureAppointmentBridgeActivity.Companion;
        Objects.requireNonNull(bridgeActivity);
        // The appointment travels as the EXTRA_FUTURE_APPOINTMENT_DATA extra, so the receiving
        // activity must read that same key.
        Intent intent = new Intent(bridgeActivity, ObnetecFutureAppointmentActivity.class);
        intent.putExtra("EXTRA_FUTURE_APPOINTMENT_DATA", timelineAppointment);
        bridgeActivity.startActivity(intent);
        // Finishing right after startActivity removes the bridge from the back stack, so going
        // back skips it.
        bridgeActivity.finish();
    }
}
