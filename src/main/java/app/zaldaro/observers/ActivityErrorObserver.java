/*
 * Shows the error dialog for each ErrorType emitted to ZaldaRoActivity, passing the activity and
 * its view model to the activity's presenter.
 */
package app.zaldaro.observers;

import androidx.lifecycle.Observer;

import app.errordialog.ErrorType;
import com.renletix.obnetec.ui.zaldaro.view.ZaldaRoActivity;
import errordialog.ErrorDialogPresenter;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityErrorObserver implements Observer<ErrorType> {

    public final ZaldaRoActivity activity;

    public ActivityErrorObserver(ZaldaRoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(ErrorType errorType) {
        Intrinsics.checkNotNullExpressionValue(errorType, "it");
        ErrorDialogPresenter errorDialogPresenter = activity.errorDialogPresenter;
        // An unset presenter makes the Kotlin runtime throw an uninitialized-property exception;
        // the throw null after it is never reached.
        if (errorDialogPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("errorDisplayer");
            throw null;
        }
        errorDialogPresenter.showErrorDialog(errorType, activity,
        activity.getViewModel());
    }
}
