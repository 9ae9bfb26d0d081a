/*
 * Shows an error dialog each time the observed value changes. It passes the new ErrorType, the
 * activity and the activity's view model to the activity's ErrorDialogPresenter.
 */
package app.accessibility;

import androidx.lifecycle.Observer;

import app.errordialog.ErrorType;

import com.renletix.obnetec.ui.vaccinations.view.VaccinationsActivity;

import errordialog.ErrorDialogPresenter;

public final class ErrorDisplayObserver implements Observer {
    public final VaccinationsActivity activity;

    public ErrorDisplayObserver(VaccinationsActivity vaccinationsActivity) {
        this.activity = vaccinationsActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // The cast throws ClassCastException if the observed data holds anything other than an
        // ErrorType.
        ErrorType errorType = (ErrorType) obj;
        VaccinationsActivity activity = this.activity;
        ErrorDialogPresenter errorDisplayer = activity.errorDisplayer;
        // The view model is read on every change rather than stored once.
        errorDisplayer.showErrorDialog(errorType, activity, activity.getViewModel());
    }
}
