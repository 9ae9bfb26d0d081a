package app.appointments;

import app.doctors.mapper.PrescriptionsMapper;

import menu.VaccinationMenuBuilder;

import app.requests.PrescriptionLists;

import app.transform.ResponseTransformer;

import session.bundle.ServiceBundle;

import app.rx2.k_2;

public final class AppointmentFetcher {
    public final ServiceBundle api;
    public final ResponseTransformer transformer;
    public final VaccinationMenuBuilder converter;

    public AppointmentFetcher(ServiceBundle api, VaccinationMenuBuilder converter, ResponseTransformer transformer) {
        this.api = api;
        this.converter = converter;
        this.transformer = transformer;
    }

    /**
     * Each call builds a new PrescriptionsMapper, so the enabled flag applies to that request
     * only. Both ids are passed unchanged to the profile service.
     */
    public final k_2<PrescriptionLists> fetchAppointments(int memberCode, String memberId, boolean enabled) {
        return this.api.profile.getAppointments(memberCode, memberId).w(of0.a_2.c).q(of0.a_2.b).p(new PrescriptionsMapper(enabled)).x();
    }
}
