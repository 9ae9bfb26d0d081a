/*
 * Shows an error dialog for each ErrorType posted, through the presenter held by the activity,
 * passing the activity and its view model along.
 */
package app.doctor3;

import androidx.lifecycle.Observer;

import app.errordialog.ErrorType;

import com.renletix.obnetec.ui.change_associated_doctor.view.ChangeBrireRaActivity;

import kotlin.jvm.internal.Intrinsics;

import errordialog.ErrorDialogPresenter;

public final class DoctorErrorObserver
implements Observer<ErrorType> {
    public final ChangeBrireRaActivity activity;

    public DoctorErrorObserver(ChangeBrireRaActivity changeBrireRaActivity) {
        this.activity = changeBrireRaActivity;
    }

    @Override
    public final void onChanged(ErrorType errorType) {
        ChangeBrireRaActivity changeBrireRaActivity = this.activity;
        Intrinsics.checkNotNullExpressionValue(errorType, "it");
        ErrorDialogPresenter errorDisplayer = changeBrireRaActivity.errorDialogPresenter;
        // The presenter is read at each change; if the activity has not assigned it yet, Kotlin's
        // uninitialized-property exception is thrown, so the throw null after it is never reached.
        if (errorDisplayer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("errorDisplayer");
            throw null;
        }
        errorDisplayer.showErrorDialog(errorType, changeBrireRaActivity, changeBrireRaActivity.getViewModel());
    }
}
