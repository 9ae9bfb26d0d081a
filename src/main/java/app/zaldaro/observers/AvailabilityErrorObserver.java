/*
 * Forwards each ErrorType emitted for the availability-check screen to that activity's error
 * dialog presenter, along with the activity as context and its view model.
 */
package app.zaldaro.observers;

import androidx.lifecycle.Observer;

import app.errordialog.ErrorType;
import com.renletix.obnetec.ui.zaldaro.view.ZaldaRoAvailabilityCheckActivity;
import errordialog.ErrorDialogPresenter;
import kotlin.jvm.internal.Intrinsics;

public final class AvailabilityErrorObserver implements Observer<ErrorType> {

    public final ZaldaRoAvailabilityCheckActivity activity;

    public AvailabilityErrorObserver(ZaldaRoAvailabilityCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(ErrorType errorType) {
        Intrinsics.checkNotNullExpressionValue(errorType, "it");
        ErrorDialogPresenter errorDialogPresenter = activity.errorDialogPresenter;
        // The presenter must be set before the first emission; otherwise the Kotlin runtime throws
        // an uninitialized-property exception and no dialog appears.
        if (errorDialogPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("errorDisplayer");
            throw null;
        }
        ZaldaRoAvailabilityCheckActivity checkActivity = activity;
        errorDialogPresenter.showErrorDialog(errorType, checkActivity, checkActivity.getViewModel());
    }
}
