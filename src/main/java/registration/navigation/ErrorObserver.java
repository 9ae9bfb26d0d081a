/*
 * Observes error values for the registration activity and passes each one, together with the
 * activity and its view model, to the activity's error dialog presenter.
 */
package registration.navigation;

import androidx.lifecycle.Observer;

import app.errordialog.ErrorType;

import com.renletix.obnetec.ui.tyto.registration.view.TytoRegistrationActivity;

import kotlin.jvm.internal.Intrinsics;

import errordialog.ErrorDialogPresenter;

public final class ErrorObserver implements Observer {
    public final TytoRegistrationActivity activity;

    public ErrorObserver(TytoRegistrationActivity tytoRegistrationActivity) {
        this.activity = tytoRegistrationActivity;
    }

    @Override
    public final void onChanged(Object value) {
        ErrorType errorType = (ErrorType) value;
        TytoRegistrationActivity this$0 = this.activity;
        ErrorDialogPresenter errorDialogPresenter = this$0.errorDisplayer;
        // If errorDisplayer has not been assigned yet, a Kotlin
        // UninitializedPropertyAccessException is thrown instead of a dialog being shown.
        if (errorDialogPresenter != null) {
            errorDialogPresenter.showErrorDialog(errorType, this$0, this$0.getViewModel());
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("errorDisplayer");
            throw null;
        }
    }
}
