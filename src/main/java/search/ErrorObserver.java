/*
 * Shows an error dialog for each emitted ErrorType through the activity's error dialog presenter,
 * passing the activity and its view model along with the error.
 */
package search;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.bubblespersonal.submenuscreen.view.AppointmentsSubMenuActivity;

import errordialog.ErrorDialogPresenter;

import app.errordialog.ErrorType;

public final class ErrorObserver implements Observer {
    public final AppointmentsSubMenuActivity activity;

    public ErrorObserver(AppointmentsSubMenuActivity appointmentsSubMenuActivity) {
        this.activity = appointmentsSubMenuActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        ErrorType error = (ErrorType) obj;
        ErrorDialogPresenter errorDisplayer = this.activity.errorDialogPresenter;
        // The presenter and view model are read from the activity at emission time, not captured
        // at construction.
        errorDisplayer.showErrorDialog(error, this.activity, this.activity.getViewModel());
    }
}
