/*
 * Shows an error dialog for each ErrorType emitted, using the activity's error presenter and its
 * view model.
 */
package app.zaldaro.lannerex;

import androidx.lifecycle.Observer;

import app.errordialog.ErrorType;

import com.renletix.obnetec.ui.zaldaro.availabillity.view.ZaldaRoServicesActivity;

import kotlin.jvm.internal.Intrinsics;

import errordialog.ErrorDialogPresenter;

public final class ServiceResultObserver implements Observer {

    public final ZaldaRoServicesActivity activity;

    public ServiceResultObserver(ZaldaRoServicesActivity zaldaRoServicesActivity) {
        this.activity = zaldaRoServicesActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        ErrorType errorType = (ErrorType) obj;
        ZaldaRoServicesActivity activity = this.activity;
        // A null ErrorType throws here, so no dialog is shown for null.
        Intrinsics.checkNotNullExpressionValue(errorType, "it");
        ErrorDialogPresenter errorDialogPresenter = activity.errorDialogPresenter;
        // The presenter field must be set before the first value arrives; otherwise the exception
        // thrown names it as errorDisplayer.
        if (errorDialogPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("errorDisplayer");
            throw null;
        }
        // The type, the activity and the activity's view model are handed to the presenter
        // together.
        errorDialogPresenter.showErrorDialog(errorType, activity, activity.getViewModel());
    }
}
