package app.appointment.observers;

import app.errordialog.ErrorDialogAction;
import io.reactivex.functions.Consumer;

/**
 * The cancel request failed: the loader stops and the error dialog only dismisses.
 */
public final class AppointmentIdHandler implements Consumer {
    public final AppointmentDetailsViewModel viewModel;
    public final int kind;

    public AppointmentIdHandler(AppointmentDetailsViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public final void accept(Object value) {
        this.viewModel.setLoading(Boolean.FALSE);
        this.viewModel.handleError((Throwable) value, ErrorDialogAction.DISMISS_ONLY);
    }
}
