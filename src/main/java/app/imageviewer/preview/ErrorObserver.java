/*
 * Passes each ErrorType value to the activity's error dialog presenter, together with the activity
 * and its URI view model.
 */
package app.imageviewer.preview;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.imageviewer.view.PreviewImageActivity;

import errordialog.ErrorDialogPresenter;
import app.errordialog.ErrorType;

public final class ErrorObserver implements Observer {
    public final PreviewImageActivity activity;

    @Override
    public final void onChanged(Object obj) {
        ErrorType errorType = (ErrorType) obj;
        PreviewImageActivity activity = this.activity;
        // A null error type throws here, before the presenter field is read.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(errorType, "it");
        ErrorDialogPresenter presenter = activity.errorDialogPresenter;
        // A null presenter field means it was never initialised; the observer then throws an
        // UninitializedPropertyAccessException that names errorDisplayer.
        if (presenter == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("errorDisplayer");
            throw null;
        }
        presenter.showErrorDialog(errorType, activity, activity.getUriViewModel());
    }

    public ErrorObserver(PreviewImageActivity activity) {
        this.activity = activity;
    }
}
