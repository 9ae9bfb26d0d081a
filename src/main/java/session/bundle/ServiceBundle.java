/*
 * Holds five doctor-request collaborators in public, mutable fields, whose names do not follow
 * their types. profile holds the DoctorRequestApi, settings the DoctorsResponseMapper, session the
 * ValidMedicalFormMapper, devices the RequestDetailsMapper and notifications the
 * PatientRequestViewedMapper.
 */
package session.bundle;

import app.doctorrequest.api.DoctorRequestApi;
import app.doctors.mapper.DoctorsResponseMapper;
import app.doctors.mapper.PatientRequestViewedMapper;
import app.doctors.mapper.RequestDetailsMapper;
import app.doctors.mapper.ValidMedicalFormMapper;

public final class ServiceBundle {
    public RequestDetailsMapper devices;
    public PatientRequestViewedMapper notifications;
    public DoctorRequestApi profile;
    public DoctorsResponseMapper settings;
    public ValidMedicalFormMapper session;

    /**
     * The parameter order is profile, settings, session, devices, notifications. This differs from
     * the order in which the fields are declared.
     */
    public ServiceBundle(DoctorRequestApi profile, DoctorsResponseMapper settings, ValidMedicalFormMapper session, RequestDetailsMapper devices, PatientRequestViewedMapper notifications) {
        this.profile = profile;
        this.settings = settings;
        this.session = session;
        this.devices = devices;
        this.notifications = notifications;
    }
}
