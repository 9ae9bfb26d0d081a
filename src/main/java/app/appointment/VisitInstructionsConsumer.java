/*
 * Routes callbacks on the shared view model by callbackType. Type 0 takes a visit-instructions
 * reply, type 1 an update reply, and any other type a failure.
 */
package app.appointment;

import app.errordialog.ErrorDialogAction;

import com.renletix.obnetec.api.appointments.model.InstructionsForVisitTypes;
import com.renletix.obnetec.api.model.appointments.additional.UpdateAppointment;

import io.reactivex.functions.Consumer;

public final class VisitInstructionsConsumer implements Consumer {
    public final int callbackType;
    public final AppointmentViewModel viewModel;

    public VisitInstructionsConsumer(AppointmentViewModel appointmentViewModel, int callbackType) {
        this.callbackType = callbackType;
        this.viewModel = appointmentViewModel;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.callbackType) {
            case 0: {
                InstructionsForVisitTypes instructionsForVisitTypes = (InstructionsForVisitTypes) obj;
                // A null or empty list is not posted, so observers keep their previous value, but
                // loadingState is still cleared.
                if (instructionsForVisitTypes.getVisitInstructions() != null && instructionsForVisitTypes.getVisitInstructions().size() > 0) {
                    this.viewModel.visitInstructionsLiveData.postValue(instructionsForVisitTypes.getVisitInstructions());
                }
                this.viewModel.loadingState.postValue(Boolean.FALSE);
                return;
            }
            case 1:
                // Same update handling as the default branch of UpdateAppointmentErrorConsumer.
                AppointmentViewModel.updateAppointment$lambda$5(this.viewModel, (UpdateAppointment) obj);
                return;
            default: {
                Throwable error = (Throwable) obj;
                this.viewModel.hideLoading(false);
                // The stored set-appointment reply is dropped before the error is shown.
                this.viewModel.setAppointment = null;
                this.viewModel.handleError(error, ErrorDialogAction.BACK_PREVIOUS_FRAGMENT);
                return;
            }
        }
    }
}
