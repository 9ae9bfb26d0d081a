/*
 * Each ErrorType it receives is passed, together with the activity and the activity's view model,
 * to the activity's ErrorDialogPresenter.
 */
package app.testresults2;

import androidx.lifecycle.Observer;

import app.errordialog.ErrorType;

import errordialog.ErrorDialogPresenter;

import com.renletix.obnetec.ui.covid19.testresults.view.Covid19TestResultsActivity;

/**
 * Shows the received error through the activity's error displayer.
 */
public final class ErrorDisplayObserver implements Observer<ErrorType> {

    /**
     * Main screen of the activity
     */
    public final Covid19TestResultsActivity activity;

    public ErrorDisplayObserver(final Covid19TestResultsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(ErrorType type) {
        ErrorDialogPresenter errorDisplayer = activity.errorDisplayer;
        // A null errorDisplayer means the activity has not assigned it yet. The helper throws
        // UninitializedPropertyAccessException, so the throw null after it is never reached.
        if (errorDisplayer == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("errorDisplayer");
            throw null;
        } else {
            errorDisplayer.showErrorDialog(type, activity, activity.getViewModel());
        }
    }
}
