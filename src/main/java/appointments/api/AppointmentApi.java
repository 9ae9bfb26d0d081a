package appointments.api;

import com.renletix.obnetec.api.model.appointments.additional.AvailableAppointments;
import com.renletix.obnetec.api.appointments.model.AvailableAppointmentsMapper;
import com.renletix.obnetec.api.appointments.model.NoneEligibleVisitTypeMapper;
import com.renletix.obnetec.api.appointments.model.VisitInstructionsMapper;
import com.renletix.obnetec.api.appointments.model.VisitTypeAndGeneralInstructionsMapper;
import com.renletix.obnetec.api.appointments.model.VisitTypeMapper;
import com.renletix.obnetec.api.model.appointments.AvailableAppointmentsRaw;
import com.renletix.obnetec.api.model.appointments.VisitTypeAndGeneralInstructionsRaw;
import com.renletix.obnetec.api.model.appointments.additional.VisitTypeAndGeneralInstructions;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;

import appointments2.EligibilityMapper;

/**
 * The appointment setup client with the transformer of its raw answers. AppointmentSetupViewModel
 * maps the visit-types answer with it; the slots search composes the free-appointments stream with
 * it.
 */
public final class AppointmentApi {
    public final AppointmentsClient service;
    public final AppointmentsClient client;
    public final Transformer transformer;
    public final EligibilityMapper eligibilityMapper;

    public AppointmentApi(AppointmentsClient client, AvailableAppointmentsMapper slotsMapper) {
        this.service = client;
        this.client = client;
        this.eligibilityMapper = new EligibilityMapper();
        this.transformer = new Transformer(new VisitTypeAndGeneralInstructionsMapper(new VisitInstructionsMapper(), new VisitTypeMapper(), new NoneEligibleVisitTypeMapper()), slotsMapper);
    }

    /**
     * Turns the visit-types answer into VisitTypeAndGeneralInstructions, and a stream of
     * free-appointments answers into AvailableAppointments.
     */
    public static final class Transformer implements Function<VisitTypeAndGeneralInstructionsRaw, VisitTypeAndGeneralInstructions>,
            ObservableTransformer<AvailableAppointmentsRaw, AvailableAppointments> {
        public final VisitTypeAndGeneralInstructionsMapper visitTypesMapper;
        public final AvailableAppointmentsMapper slotsMapper;

        public Transformer(VisitTypeAndGeneralInstructionsMapper visitTypesMapper, AvailableAppointmentsMapper slotsMapper) {
            this.visitTypesMapper = visitTypesMapper;
            this.slotsMapper = slotsMapper;
        }

        @Override
        public final VisitTypeAndGeneralInstructions apply(VisitTypeAndGeneralInstructionsRaw raw) throws Exception {
            return visitTypesMapper.apply(raw);
        }

        @Override
        public final ObservableSource<AvailableAppointments> apply(Observable<AvailableAppointmentsRaw> upstream) {
            return upstream.map(slotsMapper);
        }
    }
}
