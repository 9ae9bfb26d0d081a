package app.appointment.observers;

import app.errordialog.ErrorDialogAction;
import com.renletix.obnetec.api.appointments.model.InstructionsForVisitTypes;
import io.reactivex.functions.Consumer;

/**
 * Kind 0 takes the visit instructions of the appointment's visit type and shows them; any other
 * kind takes a Throwable of the provider details request, stops the loader and returns to the
 * previous screen through the error dialog.
 */
public final class CancelSuccessHandler implements Consumer {
    public final AppointmentDetailsViewModel viewModel;
    public final int kind;

    public CancelSuccessHandler(AppointmentDetailsViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            case 0: {
                if (value instanceof InstructionsForVisitTypes && ((InstructionsForVisitTypes) value).getVisitInstructions() != null) {
                    this.viewModel.visitInstructions.setInstructions(((InstructionsForVisitTypes) value).getVisitInstructions());
                }
                return;
            }
            default: {
                this.viewModel.setLoading(Boolean.FALSE);
                this.viewModel.handleError((Throwable) value, ErrorDialogAction.BACK_PREVIOUS_FRAGMENT);
            }
        }
    }
}
