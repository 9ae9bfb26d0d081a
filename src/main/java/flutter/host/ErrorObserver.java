/*
 * Shows each observed error type through the host activity's error dialog presenter, passing the
 * activity and its view model along.
 */
package flutter.host;

import androidx.lifecycle.Observer;

import errordialog.ErrorDialogPresenter;

import app.errordialog.ErrorType;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorObserver implements Observer<ErrorType> {
    public final BaseFlutterSingleFragmentActivity request;

    public ErrorObserver(BaseFlutterSingleFragmentActivity activity) {
        this.request = activity;
    }

    @Override
    public final void onChanged(ErrorType value) {
        ErrorType errorType = value;
        ErrorDialogPresenter errorDialogPresenter = this.request.errorDialogPresenter;
        if (errorDialogPresenter != null) {
            errorDialogPresenter.showErrorDialog(errorType, this.request, this.request.getViewModel());
        } else {
            // Without a presenter this throws UninitializedPropertyAccessException naming
            // errorDisplayer, so the throw below is not reached.
            Intrinsics.throwUninitializedPropertyAccessException("errorDisplayer");
            throw null;
        }
    }
}
