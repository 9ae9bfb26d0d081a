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
        // Loading stops; result code "00" opens the cancelled-successfully popup
        // (showApprovalDialog), any other code the cancel-failed popup (showProgress).
        this.viewModel.setLoading(Boolean.FALSE);
        if ("00".equals(((com.renletix.obnetec.api.model.appointments.DeleteAppointmentRaw) value).getResultCode())) {
            this.viewModel.showApprovalDialog.setValue(Boolean.TRUE);
        } else {
            this.viewModel.showProgress.setValue(Boolean.TRUE);
        }
    }
}
