/*
 * Forwards each ErrorType to the ErrorDialogPresenter in the activity's tracker field, together
 * with the activity and its view model.
 */
package app.brirera;

import androidx.lifecycle.Observer;

import app.errordialog.ErrorType;

import com.renletix.obnetec.ui.associated_doctor.view.BrireRaActivity;

import errordialog.ErrorDialogPresenter;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorObserver implements Observer {
    public final BrireRaActivity activity;

    @Override
    public final void onChanged(Object o) {
        ErrorType error = (ErrorType) o;
        BrireRaActivity activity = this.activity;
        // A null error throws here before the presenter is looked up, and an unset tracker throws
        // right after.
        Intrinsics.checkNotNullExpressionValue(error, "it");
        ErrorDialogPresenter presenter = activity.tracker;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("errorDisplayer");
            throw null;
        }
        presenter.showErrorDialog(error, activity, activity.getViewModel());
    }

    public ErrorObserver(BrireRaActivity activity) {
        this.activity = activity;
    }
}
