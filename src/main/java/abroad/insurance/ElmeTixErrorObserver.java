/*
 * Shows an error dialog for each emitted ErrorType by handing it, the activity and the activity's
 * view model to the activity's error dialog presenter.
 */
package abroad.insurance;

import androidx.lifecycle.Observer;

import app.errordialog.ErrorType;
import com.renletix.obnetec.ui.elmetix.view.ElmeTixActivity;
import kotlin.jvm.internal.Intrinsics;
import errordialog.ErrorDialogPresenter;

public final class ElmeTixErrorObserver implements Observer {
    public final ElmeTixActivity activity;

    public ElmeTixErrorObserver(ElmeTixActivity elmeTixActivity) {
        this.activity = elmeTixActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        // The cast fails with ClassCastException if the value is not an ErrorType; a null value
        // passes the cast and is handed on unchanged.
        ErrorType errorType = (ErrorType) obj;
        ElmeTixActivity elmeTixActivity = this.activity;
        ErrorDialogPresenter errorDialogPresenter = elmeTixActivity.errorDialogPresenter;
        // errorDialogPresenter must be assigned before the first emission; if it is still null, this
        // path ends in a throw.
        if (errorDialogPresenter != null) {
            errorDialogPresenter.showErrorDialog(errorType, elmeTixActivity, elmeTixActivity.getViewModel());
            return;
        }
        // This call always throws, so the throw statement after it is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("errorDisplayer");
        throw null;
    }
}
