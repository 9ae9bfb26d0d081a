/*
 * Observer that shows an error dialog for each ErrorType it receives. It uses the activity's
 * analyticsTracker presenter, passing the activity and its view model.
 */
package app.tyto.bridge;

import androidx.lifecycle.Observer;

import app.errordialog.ErrorType;
import app.tyto.dialog.TytoBridgeActivityViewModel;

import com.renletix.obnetec.ui.tyto.bridge.view.TytoBridgeActivity;

import errordialog.ErrorDialogPresenter;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorDisplayObserver implements Observer {
    public final TytoBridgeActivity activity;

    public ErrorDisplayObserver(TytoBridgeActivity tytoBridgeActivity) {
        this.activity = tytoBridgeActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        // Each value must be an ErrorType; anything else fails the cast.
        ErrorType errorType = (ErrorType) obj;
        TytoBridgeActivity tytoBridgeActivity = this.activity;
        ErrorDialogPresenter errorDialogPresenter = tytoBridgeActivity.analyticsTracker;
        // A null presenter means the lateinit property is unset. Kotlin's helper then throws
        // UninitializedPropertyAccessException naming errorDisplayer, so the throw null after it
        // is never reached.
        if (errorDialogPresenter != null) {
            errorDialogPresenter.showErrorDialog(errorType, tytoBridgeActivity, tytoBridgeActivity.getViewModel());
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("errorDisplayer");
        throw null;
    }
}
