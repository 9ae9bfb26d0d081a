/*
 * Shows an error dialog on the bridge activity for each ErrorType it observes, passing the
 * activity and its view model to the activity's ErrorDialogPresenter.
 */
package app.appointment.observers;

import androidx.lifecycle.Observer;

import app.errordialog.ErrorType;
import com.renletix.obnetec.ui.appointments.future.ObnetecFutureAppointmentBridgeActivity;
import errordialog.ErrorDialogPresenter;
import kotlin.jvm.internal.Intrinsics;

public final class FutureAppointmentErrorObserver implements Observer {
    public final ObnetecFutureAppointmentBridgeActivity activity;

    public FutureAppointmentErrorObserver(ObnetecFutureAppointmentBridgeActivity obnetecFutureAppointmentBridgeActivity) {
        this.activity = obnetecFutureAppointmentBridgeActivity;
    }

    @Override
    public final void onChanged(Object value) {
        ErrorType errorType = (ErrorType) value;
        ObnetecFutureAppointmentBridgeActivity bridgeActivity = this.activity;
        ErrorDialogPresenter errorDisplayer = bridgeActivity.errorDisplayer;
        if (errorDisplayer == null) {
            // If errorDisplayer was never set, this throws UninitializedPropertyAccessException
            // and no dialog is shown.
            Intrinsics.throwUninitializedPropertyAccessException("errorDisplayer");
        }
        errorDisplayer.showErrorDialog(errorType, bridgeActivity, bridgeActivity.getViewModel());
    }
}
