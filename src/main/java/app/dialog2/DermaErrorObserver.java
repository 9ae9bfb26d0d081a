/*
 * Passes each ErrorType from the observed stream to the activity's ErrorDialogPresenter, together
 * with the activity and its view model.
 */
package app.dialog2;

import androidx.lifecycle.Observer;

import app.errordialog.ErrorType;
import com.renletix.obnetec.ui.derma.view.DermaActivity;
import errordialog.ErrorDialogPresenter;
import kotlin.jvm.internal.Intrinsics;

// Shows errors of the derma screen in a dialog
public final class DermaErrorObserver implements Observer {
    public final DermaActivity activity;

    public DermaErrorObserver(DermaActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        ErrorType error = (ErrorType) value;
        DermaActivity activity = this.activity;
        // A null error throws here, before the presenter is even looked at.
        Intrinsics.checkNotNullExpressionValue(error, "it");
        ErrorDialogPresenter presenter = activity.helper;
        if (presenter != null) {
            presenter.showErrorDialog(error, activity, activity.getViewModel());
        } else {
            // A presenter that was never set throws as an uninitialized property instead of
            // dropping the error.
            Intrinsics.throwUninitializedPropertyAccessException("errorDisplayer");
            throw null;
        }
    }
}
