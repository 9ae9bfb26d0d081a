package app.appointment.observers;

import io.reactivex.functions.Consumer;
import timber.log.Timber;

/**
 * The visit instructions request failed: the details stay without instructions; the failure is
 * only logged.
 */
public final class CancelErrorHandler implements Consumer {
    public final AppointmentDetailsViewModel viewModel;
    public final int kind;

    public CancelErrorHandler(AppointmentDetailsViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public final void accept(Object value) {
        Timber.e((Throwable) value, "visit instructions of appointment %s", this.viewModel.appointmentId);
    }
}
