/*
 * Shows or hides the bridge activity's loader to follow each Boolean it observes.
 */
package app.appointment.observers;

import androidx.lifecycle.Observer;

import app.dialog.DialogVisibilityController;
import com.renletix.obnetec.ui.appointments.future.ObnetecFutureAppointmentBridgeActivity;
import kotlin.jvm.internal.Intrinsics;

public final class FutureAppointmentLoaderObserver implements Observer {
    public final ObnetecFutureAppointmentBridgeActivity activity;

    public FutureAppointmentLoaderObserver(ObnetecFutureAppointmentBridgeActivity obnetecFutureAppointmentBridgeActivity) {
        this.activity = obnetecFutureAppointmentBridgeActivity;
    }

    @Override
    public final void onChanged(Object value) {
        Boolean bool = (Boolean) value;
        // A null value is ignored and leaves the loader as it was; otherwise a missing
        // loaderManager throws UninitializedPropertyAccessException.
        if (bool != null) {
            boolean booleanValue = bool.booleanValue();
            DialogVisibilityController loaderManager = this.activity.loaderManager;
            if (loaderManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("loaderManager");
            }
            loaderManager.setVisible(booleanValue);
        }
    }
}
