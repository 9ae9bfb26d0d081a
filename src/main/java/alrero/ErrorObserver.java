/*
 * Forwards each ErrorType emitted by a LiveData to the activity's navigator, which shows an error
 * dialog bound to the activity and its view model. The navigator must be set before a value
 * arrives, or onChanged throws an UninitializedPropertyAccessException naming errorDisplayer.
 */
package alrero;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.covid19.recover.view.CoronaRecoveringApprovalActivity;

import app.errordialog.ErrorType;

import errordialog.ErrorDialogPresenter;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorObserver implements Observer {
    public final CoronaRecoveringApprovalActivity activity;

    public ErrorObserver(CoronaRecoveringApprovalActivity coronaRecoveringApprovalActivity) {
        this.activity = coronaRecoveringApprovalActivity;
    }

    @Override
    public final void onChanged(Object o) {
        ErrorType errorType = (ErrorType) o;
        // A null value fails here with a NullPointerException, before any dialog is attempted.
        Intrinsics.checkNotNullExpressionValue(errorType, "it");
        ErrorDialogPresenter errorDialogPresenter = this.activity.navigator;
        if (errorDialogPresenter != null) {
            errorDialogPresenter.showErrorDialog(errorType, this.activity, this.activity.getViewModel());
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("errorDisplayer");
        throw null;
    }
}
