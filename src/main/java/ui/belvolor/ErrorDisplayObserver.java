/*
 * Observes a Boolean error flag for FlutterBelvoLorFiltersActivity. When the flag is true, it
 * shows a technical error dialog through the activity's errorDialogPresenter and passes a
 * RetryCallback to run when the dialog is dismissed. A false value does nothing.
 */
package ui.belvolor;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.flutter.switch_it.filters.FlutterBelvoLorFiltersActivity;

import app.errordialog.ErrorDialogAction;
import app.errordialog.ErrorType;

import kotlin.jvm.internal.Intrinsics;

import errordialog.ErrorDialogPresenter;

public final class ErrorDisplayObserver implements Observer {
    public final FlutterBelvoLorFiltersActivity f$0;

    public ErrorDisplayObserver(FlutterBelvoLorFiltersActivity flutterBelvoLorFiltersActivity) {
        this.f$0 = flutterBelvoLorFiltersActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object hasError) {
        ErrorType errorType;
        ErrorDialogPresenter errorPresenter;
        FlutterBelvoLorFiltersActivity flutterBelvoLorFiltersActivity = this.f$0;
        // The value is cast and then unboxed, so a non-Boolean value throws ClassCastException and
        // null throws NullPointerException.
        boolean booleanValue = ((Boolean) hasError).booleanValue();
        FlutterBelvoLorFiltersActivity.Companion companion = FlutterBelvoLorFiltersActivity.Companion;
        if (booleanValue) {
            errorType = ErrorType.TECHNICAL_ERROR;
            // The dialog action is set on the TECHNICAL_ERROR constant itself before that constant
            // is passed on.
            errorType.action = ErrorDialogAction.DISMISS_ONLY;
            errorPresenter = flutterBelvoLorFiltersActivity.errorDialogPresenter;
            if (errorPresenter != null) {
                errorPresenter.showErrorDialog(errorType, flutterBelvoLorFiltersActivity, new RetryCallback(flutterBelvoLorFiltersActivity));
            } else {
                // If the presenter field is still null, the exception names errorDisplayer rather
                // than the field.
                Intrinsics.throwUninitializedPropertyAccessException("errorDisplayer");
                throw null;
            }
        }
    }
}
