/*
 * Shows each ErrorType emitted by a LiveData through the activity's ErrorDialogPresenter, passing
 * the activity and its view model along with the error.
 */
package app.inventory.ui;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.inventory.view.CheckInventoryActivity;
import errordialog.ErrorDialogPresenter;
import app.errordialog.ErrorType;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorDisplayObserver implements Observer {

    public final CheckInventoryActivity activity;

    public ErrorDisplayObserver(CheckInventoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object t) {
        ErrorType error = (ErrorType) t;
        CheckInventoryActivity activity = this.activity;
        Intrinsics.checkNotNullExpressionValue(error, "it");
        ErrorDialogPresenter errorDisplayer = activity.errorDisplayer;
        // errorDisplayer must be injected into the activity before the first error arrives;
        // otherwise this throws.
        if (errorDisplayer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("errorDisplayer");
            throw null;
        }
        errorDisplayer.showErrorDialog(error, activity, activity.getViewModel());
    }
}
