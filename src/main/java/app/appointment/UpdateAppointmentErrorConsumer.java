/*
 * Routes three kinds of callback on the shared view model by callbackType. Type 0 handles a
 * failure and clears loadingState. Type 1 handles a failure after hiding loading. Any other type
 * hands an UpdateAppointment reply to the update handler.
 */
package app.appointment;

import com.renletix.obnetec.api.model.appointments.additional.UpdateAppointment;

import app.errordialog.ErrorDialogAction;

import io.reactivex.functions.Consumer;

public final class UpdateAppointmentErrorConsumer implements Consumer {
    public final int callbackType;
    public final AppointmentViewModel viewModel;

    public UpdateAppointmentErrorConsumer(AppointmentViewModel appointmentViewModel, int callbackType) {
        this.callbackType = callbackType;
        this.viewModel = appointmentViewModel;
    }

    @Override
    public final void accept(Object obj) {
        ErrorDialogAction action = ErrorDialogAction.BACK_PREVIOUS_FRAGMENT;
        switch (this.callbackType) {
            case 0:
                // Here loadingEvent is left alone; only loadingState is cleared, and only after
                // the error is handled.
                this.viewModel.handleError((Throwable) obj, action);
                this.viewModel.loadingState.postValue(Boolean.FALSE);
                return;
            case 1: {
                Throwable error = (Throwable) obj;
                this.viewModel.hideLoading(false);
                this.viewModel.handleError(error, action);
                return;
            }
            default:
                // Unlike the visit-instructions consumer, which handles the same reply under type
                // 1, this class uses the default branch for it.
                AppointmentViewModel.updateAppointment$lambda$5(this.viewModel, (UpdateAppointment) obj);
                return;
        }
    }
}
