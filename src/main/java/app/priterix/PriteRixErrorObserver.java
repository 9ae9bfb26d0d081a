/*
 * LiveData observer that hands each emitted ErrorType, together with the activity and its view
 * model, to the activity's ErrorDialogPresenter to show an error dialog.
 */
package app.priterix;

import androidx.lifecycle.Observer;

import app.errordialog.ErrorType;

import com.renletix.obnetec.ui.priterix.view.PriteRixActivity;

import errordialog.ErrorDialogPresenter;

public final class PriteRixErrorObserver implements Observer {
    public final PriteRixActivity activity;

    public PriteRixErrorObserver(PriteRixActivity priteRixActivity) {
        this.activity = priteRixActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        ErrorType error = (ErrorType) obj;
        PriteRixActivity priteRixActivity = this.activity;
        // The presenter is read from the activity on each emission rather than held in this
        // observer.
        ErrorDialogPresenter errorDisplayer = priteRixActivity.presenter;
        errorDisplayer.showErrorDialog(error, priteRixActivity, priteRixActivity.getViewModel());
    }
}
