package app.appointments;

import app.doctors.mapper.PrescriptionsMapper;

import menu.VaccinationMenuBuilder;

import app.requests.PrescriptionLists;
import app.requests.Topic2;

import app.transform.ResponseTransformer;

import session.bundle.ServiceBundle;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public final class AppointmentFetcher {
    public final ServiceBundle api;
    public final ResponseTransformer transformer;
    public final VaccinationMenuBuilder converter;
    /** The titles of the section types; the same builder that names them in the request menu. */
    public final VaccinationMenuBuilder sectionNames;

    public AppointmentFetcher(ServiceBundle api, VaccinationMenuBuilder converter, ResponseTransformer transformer) {
        this.api = api;
        this.converter = converter;
        this.sectionNames = converter;
        this.transformer = transformer;
    }

    /**
     * Each call builds a new PrescriptionsMapper, so the enabled flag applies to that request
     * only. Both ids are passed unchanged to the profile service.
     */
    public final Observable<PrescriptionLists> fetchAppointments(int memberCode, String memberId, boolean enabled) {
        return this.api.profile.getPrescriptions(memberCode, memberId).subscribeOn(Schedulers.io()).observeOn(Schedulers.computation()).map(new PrescriptionsMapper(enabled)).toObservable();
    }

    /**
     * The definition of a section type. A type whose menu topic can have multiple requests stays
     * offered after it is added, so isRequired is set and removing such a section offers nothing
     * back; any other type is offered again once its section is removed.
     */
    public final SectionType getSection(int type) {
        for (Topic2 topic : this.sectionNames.buildMenuItems(0, true)) {
            if (topic.topicId == type) {
                return new SectionType(type, topic.canHaveMultipleRequests);
            }
        }
        return new SectionType(type, false);
    }

    /** One section type of the summary and whether it stays offered after it is added. */
    public static final class SectionType {
        public final int type;
        public final boolean isRequired;

        public SectionType(int type, boolean isRequired) {
            this.type = type;
            this.isRequired = isRequired;
        }
    }
}
