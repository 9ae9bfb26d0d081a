package app.appointment.observers;

import io.reactivex.functions.Consumer;

/**
 * The office booking's add-files action got the service request that its files go to: the office
 * files form opens for it (AppointmentActionObserver action 2).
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
        String visitType = this.viewModel.appointment.getVisitType();
        this.viewModel.addFilesData.setValue(new app.addfiles.model.AddFilesData(((com.renletix.obnetec.api.model.appointments.additional.AppointmentId) value).getRequestId(),
                this.viewModel.position, this.viewModel.sourceId, visitType == null ? "" : visitType, this.viewModel.appointmentId));
    }
}
