/*
 * Forwards each error from an Rx stream to the view model's handleError with EXIT_ACTIVITY. The
 * selector is stored, but both branches give the same call.
 */
package app.appointments3;

import app.errordialog.ErrorDialogAction;
import io.reactivex.functions.Consumer;

public final class ErrorConsumer implements Consumer {
    public final int selector;
    public final AppointmentSetupViewModel viewModel;

    @Override
    public final void accept(Object error) {
        ErrorDialogAction errorDialogAction = ErrorDialogAction.EXIT_ACTIVITY;
        switch (this.selector) {
            case 0: {
                // The value is cast to Throwable, so any non-Throwable value throws
                // ClassCastException here.
                this.viewModel.handleError((Throwable) error, errorDialogAction);
                return;
            }
            default: {
                this.viewModel.handleError((Throwable) error, errorDialogAction);
                return;
            }
        }
    }
    public ErrorConsumer(AppointmentSetupViewModel viewModel, int selector) {
        this.selector = selector;
        this.viewModel = viewModel;
    }
}
