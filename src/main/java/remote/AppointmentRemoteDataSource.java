package remote;

import com.renletix.obnetec.api.appointments.model.SetAppointmentMapper;
import com.renletix.obnetec.api.appointments.model.UpdateAppointmentMapper;

/**
 * The approval screen's services and the mappers of their answers: setApi books a new appointment,
 * updateApi changes or replaces one; AppointmentApprovalFragment builds the request chains from
 * these fields.
 */
public final class AppointmentRemoteDataSource {
    public final AppointmentApprovalApi updateApi;
    public final AppointmentApprovalApi setApi;
    public final UpdateAppointmentMapper updateErrorHandler;
    public final SetAppointmentMapper setErrorHandler;

    public AppointmentRemoteDataSource(AppointmentApprovalApi updateApi, AppointmentApprovalApi setApi) {
        this.updateApi = updateApi;
        this.setApi = setApi;
        this.updateErrorHandler = new UpdateAppointmentMapper();
        this.setErrorHandler = new SetAppointmentMapper();
    }
}
