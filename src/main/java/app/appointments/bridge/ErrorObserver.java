/*
 * Turns each observed ErrorType into an error dialog. The dialog is shown through the presenter
 * held in the bridge activity's tracker field, with the activity and its view model passed as the
 * other arguments. A value of any other type fails the cast with ClassCastException.
 */
package app.appointments.bridge;

import androidx.lifecycle.Observer;

import app.errordialog.ErrorType;

import com.renletix.obnetec.ui.appointmentsmvvm.views.AppointmentBridgeActivity;

import errordialog.ErrorDialogPresenter;

public final class ErrorObserver implements Observer {
    public final AppointmentBridgeActivity activity;

    public ErrorObserver(AppointmentBridgeActivity appointmentBridgeActivity) {
        this.activity = appointmentBridgeActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        ErrorType errorType = (ErrorType) obj;
        AppointmentBridgeActivity appointmentBridgeActivity = this.activity;
        ErrorDialogPresenter errorDialogPresenter = appointmentBridgeActivity.tracker;
        errorDialogPresenter.showErrorDialog(errorType, appointmentBridgeActivity, appointmentBridgeActivity.getViewModel());
    }
}
