/*
 * Passes each ErrorType emitted to the web view activity's ErrorDialogPresenter, together with the
 * activity and its view model.
 */
package app.dialog2;

import androidx.lifecycle.Observer;

import app.errordialog.ErrorType;
import com.renletix.obnetec.ui.derma.view.DermaWebViewActivity;
import errordialog.ErrorDialogPresenter;
import kotlin.jvm.internal.Intrinsics;

/* ---------- [observers] ---------- */
public final class DermaWebErrorObserver implements Observer {
    public final DermaWebViewActivity activity;

    public DermaWebErrorObserver(DermaWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        ErrorType error = (ErrorType) value;
        DermaWebViewActivity activity = this.activity;
        // Only the presenter is checked here; the error is passed on as received, with no null
        // check.
        ErrorDialogPresenter presenter = activity.helper;
        /* ---------- [null check] ---------- */
        if (presenter != null) {
            presenter.showErrorDialog(error, activity, activity.getViewModel());
        } else {
            // A presenter that was never set throws as an uninitialized property.
            Intrinsics.throwUninitializedPropertyAccessException("errorDisplayer");
            throw null;
        }
    }
}
