/*
 * Shows an error dialog for each error type the observed data emits by delegating to the
 * activity's ErrorDialogPresenter, which is given the activity and its view model.
 */
package app.obligations.listeners;

import androidx.lifecycle.Observer;

import app.errordialog.ErrorType;

import com.renletix.obnetec.ui.obligations.view.ObligationRequestActivityV2;

import errordialog.ErrorDialogPresenter;

public final class ErrorDisplayObserver implements Observer<ErrorType> {
    public final ObligationRequestActivityV2 activity;

    public ErrorDisplayObserver(ObligationRequestActivityV2 obligationRequestActivityV2) {
        this.activity = obligationRequestActivityV2;
    }

    @Override
    public final void onChanged(ErrorType errorType) {
        ObligationRequestActivityV2 obligationRequestActivityV2 = this.activity;
        ErrorDialogPresenter errorDialogPresenter = obligationRequestActivityV2.errorDialogPresenter;
        // The error type is passed through unchanged, including null if the data emits it.
        errorDialogPresenter.showErrorDialog(errorType, obligationRequestActivityV2, obligationRequestActivityV2.getViewModel());
    }
}
