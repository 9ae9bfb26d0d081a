/*
 * RxJava error consumer that hands the failure to the view model's error handling with the
 * dismiss-only action, so closing the error dialog does nothing more.
 */
package app.appointment.observers;

import app.errordialog.ErrorDialogAction;
import io.reactivex.functions.Consumer;

/**
 * The cancellation failed: the error dialog only dismisses.
 */
public final class ErrorActionHandler implements Consumer {
    public final AppointmentDetailsViewModel viewModel;
    public final int kind;

    public ErrorActionHandler(AppointmentDetailsViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public final void accept(Object value) {
        // The value must be a Throwable; any other value fails this cast.
        this.viewModel.handleError((Throwable) value, ErrorDialogAction.DISMISS_ONLY);
    }
}
