/*
 * Forwards each posted ErrorType to the host activity's errorDisplayer, which shows the dialog
 * with the activity and its view model. An unassigned errorDisplayer throws instead.
 */
package app.lanrirex;

import androidx.lifecycle.Observer;

import app.errordialog.ErrorType;

import com.renletix.obnetec.ui.appointments.files.view.AppointmentFilesActivity;

import errordialog.ErrorDialogPresenter;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorMessageObserver
        implements Observer {
    public final AppointmentFilesActivity activity;

    public ErrorMessageObserver(AppointmentFilesActivity paramAppointmentFilesActivity) {
        activity = paramAppointmentFilesActivity;
    }

    /** The files screen's errors are shown by its host activity. */
    public ErrorMessageObserver(AppointmentFilesFragment fragment) {
        // The fragment must already be attached to an AppointmentFilesActivity. requireActivity()
        // throws when the fragment is detached, and the cast throws for any other host.
        this((AppointmentFilesActivity) fragment.requireActivity());
    }

    @Override
    public final void onChanged(Object paramT) {
        // A null payload passes the cast and reaches showErrorDialog unchanged.
        paramT = (ErrorType) paramT;
        AppointmentFilesActivity localActivity = activity;
        ErrorDialogPresenter localErrorDialogPresenter = localActivity.errorDisplayer;
        if (localErrorDialogPresenter != null) {
            localErrorDialogPresenter.showErrorDialog((ErrorType) paramT, localActivity, localActivity.getViewModel());
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("errorDisplayer");
        throw null;
    }
}
