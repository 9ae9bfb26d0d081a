/*
 * Observes error types and shows each one as an error dialog through the activity's presenter,
 * passing the activity and its view model along.
 */
package pharm.ui;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.pharm.view.PharmActivity;

import app.errordialog.ErrorType;

import errordialog.ErrorDialogPresenter;

import kotlin.jvm.internal.Intrinsics;

public final class PharmErrorObserver implements Observer {

    public final PharmActivity activity;

    public PharmErrorObserver(PharmActivity pharmActivity) {
        activity = pharmActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        // The cast assumes the observed value is an ErrorType; any other type raises
        // ClassCastException.
        ErrorType errorType = (ErrorType) obj;
        PharmActivity pharmActivity = activity;
        ErrorDialogPresenter errorDialogPresenter = pharmActivity.errorDialogPresenter;
        // A null presenter is reported as an uninitialised property, and the call ends with an
        // exception instead of skipping the dialog.
        if (errorDialogPresenter != null) {
            errorDialogPresenter.showErrorDialog(errorType, pharmActivity, pharmActivity.getViewModel());
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("errorDisplayer");
            throw null;
        }
    }
}
