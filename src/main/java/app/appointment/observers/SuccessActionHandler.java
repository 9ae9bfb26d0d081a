package app.appointment.observers;

import io.reactivex.functions.Consumer;

/**
 * The cancel dialog's request answered: the cancelled or cancel-failed popup shows.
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
        // The same answer as the direct cancel's (AppointmentDetailsConsumer, any index but 0).
        new AppointmentDetailsConsumer(this.viewModel, this.kind).accept(value);
    }
}
