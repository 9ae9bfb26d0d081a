/*
 * Shows an error dialog for each emitted ErrorType by handing it, the activity and the activity's
 * view model to the activity's error dialog presenter.
 */
package app.evrono.view;

import androidx.lifecycle.Observer;

import app.errordialog.ErrorType;
import com.renletix.obnetec.ui.appointmentsmvvm.favorites.view.EvroNoActivity;
import kotlin.jvm.internal.Intrinsics;
import errordialog.ErrorDialogPresenter;

public final class EvroNoErrorObserver implements Observer {
    public final EvroNoActivity activity;

    public EvroNoErrorObserver(EvroNoActivity evroNoActivity) {
        this.activity = evroNoActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        ErrorType errorType = (ErrorType) obj;
        EvroNoActivity evroNoActivity = this.activity;
        ErrorDialogPresenter errorDialogPresenter = evroNoActivity.errorDialogPresenter;
        // errorDialogPresenter must be assigned before the first emission; if it is still null,
        // the method throws UninitializedPropertyAccessException and no dialog appears.
        if (errorDialogPresenter != null) {
            errorDialogPresenter.showErrorDialog(errorType, evroNoActivity, evroNoActivity.getViewModel());
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("errorDialogPresenter");
        throw null;
    }
}
