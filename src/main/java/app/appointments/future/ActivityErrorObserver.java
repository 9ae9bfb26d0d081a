/*
 * Shows an error dialog over the future-appointments activity each time an error value is emitted.
 * The activity is passed as the dialog host, along with its view model. The activity's tracker
 * field must be set before the first error arrives.
 */
package app.appointments.future;

import androidx.lifecycle.Observer;

import app.errordialog.ErrorType;
import com.renletix.obnetec.ui.appointments.future.view.SubsidiaryFutureAppointmentsActivity;
import errordialog.ErrorDialogPresenter;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityErrorObserver implements Observer {
    public final SubsidiaryFutureAppointmentsActivity activity;

    @Override
    public final void onChanged(Object obj) {
        ErrorType errorType = (ErrorType) obj;
        SubsidiaryFutureAppointmentsActivity activity = this.activity;
        Intrinsics.checkNotNullExpressionValue(errorType, "it");
        // The tracker is a late-initialised property. If it is still null, the Kotlin helper
        // throws an uninitialised-property exception naming errorDisplayer, and no dialog is
        // shown.
        ErrorDialogPresenter errorDisplayer = activity.tracker;
        if (errorDisplayer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("errorDisplayer");
            throw null;
        }
        errorDisplayer.showErrorDialog(errorType, activity, activity.getViewModel());
    }

    public ActivityErrorObserver(SubsidiaryFutureAppointmentsActivity activity) {
        this.activity = activity;
    }
}
