/*
 * Shows the activity's error dialog for each emitted ErrorType, passing the activity and its view
 * model to the error presenter.
 */
package addfiles;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.appointmentsmvvm.addfiles.view.AddFilesActivity;

import errordialog.ErrorDialogPresenter;
import app.errordialog.ErrorType;

public final class ToolbarObserver implements Observer<ErrorType> {
    public final AddFilesActivity activity;

    public ToolbarObserver(AddFilesActivity addFilesActivity) {
        activity = addFilesActivity;
    }

    @Override
    public final void onChanged(ErrorType errorType) {
        AddFilesActivity addFilesActivity = activity;
        ErrorDialogPresenter errorDialogPresenter = addFilesActivity.errorDisplayer;
        if (errorDialogPresenter != null) {
            // The ErrorType is passed on unchecked, so null reaches the presenter as is.
            errorDialogPresenter.showErrorDialog(errorType, addFilesActivity, addFilesActivity.getViewModel());
        } else {
            // errorDisplayer must be assigned before the first value arrives, or this throws.
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("errorDisplayer");
            throw null;
        }
    }
}
