package app.appointment.observers;

import io.reactivex.functions.Consumer;

/**
 * The appointment was cancelled: the screen switches to its cancelled state (resetState).
 */
public final class SuccessActionHandler implements Consumer {
    public final AppointmentDetailsViewModel viewModel;
    public final int kind;

    public SuccessActionHandler(AppointmentDetailsViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public final void accept(Object value) {
        this.viewModel.resetState.setValue(null);
    }
}
