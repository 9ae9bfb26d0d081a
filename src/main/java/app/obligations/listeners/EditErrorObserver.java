/*
 * Shows an error dialog for each emitted ErrorType. It hands the type, the activity as host and
 * the activity's view model to the presenter held in the activity's navigator field.
 */
package app.obligations.listeners;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.obligations.view.ObligationRequestEditActivityV2;

import app.errordialog.ErrorType;
import errordialog.ErrorDialogPresenter;
import kotlin.jvm.internal.Intrinsics;

public final class EditErrorObserver implements Observer<ErrorType> {
    public final ObligationRequestEditActivityV2 activity;

    public EditErrorObserver(ObligationRequestEditActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(ErrorType type) {
        ObligationRequestEditActivityV2 obligationActivity = activity;
        ErrorDialogPresenter errorDisplayer = obligationActivity.navigator;
        // navigator is a late-initialized property. If it is still unset, the exception below is
        // thrown and no dialog is shown.
        if (errorDisplayer != null) {
            errorDisplayer.showErrorDialog(type, obligationActivity, obligationActivity.getViewModel());
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("errorDisplayer");
            // Never reached, since the call above always throws.
            throw null;
        }
    }
}
