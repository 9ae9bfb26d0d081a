/*
 * Builds request helpers around the appointment Retrofit clients: getFutureAppointments turns
 * (member id code, member id) pairs into the body the future-appointments endpoint expects, and
 * the nested Transformer maps raw setup answers to app models. The constructor builds the
 * visit-types mapper chain itself, so only the slots mapper is injected.
 */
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

import app.appointment6.FutureAppointment;
import io.reactivex.Single;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import kotlin.Pair;

/**
 * The appointment setup client with the transformer of its raw answers. AppointmentSetupViewModel
 * maps the visit-types answer with it; the slots search composes the free-appointments stream with
 * it.
 */
public final class AppointmentApi {
    /**
     * service and client always hold the same AppointmentsClient instance, both set from the one
     * constructor argument.
     */
    public final AppointmentsClient service;
    public final AppointmentsClient client;
    public final Transformer transformer;
    public final EligibilityMapper eligibilityMapper;
    public final FutureAppointmentsClient futureAppointmentsClient;

    /** The future appointments of the given members, each a (member id code, member id) pair. */
    public final Single<List<FutureAppointment>> getFutureAppointments(ArrayList<Pair<Integer, String>> members) {
        // Pre-sized to the member count; an empty list still sends a request whose body is an
        // empty array.
        List<Map<String, String>> body = new ArrayList<>(members.size());
        for (Pair<Integer, String> member : members) {
            Map<String, String> entry = new HashMap<>();
            // Example: the pair (12, "A1") becomes {"member_id_code": "12", "member_id": "A1"}; a
            // null id code becomes the text "null" through String.valueOf.
            entry.put("member_id_code", String.valueOf(member.getFirst()));
            entry.put("member_id", member.getSecond());
            body.add(entry);
        }
        // Nothing is sent here; the returned Single performs the request when it is subscribed to.
        return futureAppointmentsClient.getFutureAppointments(body);
    }

    public AppointmentApi(AppointmentsClient client, AvailableAppointmentsMapper slotsMapper, FutureAppointmentsClient futureAppointmentsClient) {
        this.futureAppointmentsClient = futureAppointmentsClient;
        this.service = client;
        this.client = client;
        this.eligibilityMapper = new EligibilityMapper();
        // The visit-types mapper is composed from the instructions, visit type and none-eligible
        // mappers created here, unlike the slots mapper, which comes from the caller.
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
            // Lets the transformer itself be passed to Single.map for the visit-types answer; an
            // exception from the mapper fails that Single.
            return visitTypesMapper.apply(raw);
        }

        @Override
        public final ObservableSource<AvailableAppointments> apply(Observable<AvailableAppointmentsRaw> upstream) {
            // Used through Observable.compose: each raw answer is mapped one to one, and an
            // exception from slotsMapper ends the stream with an error.
            return upstream.map(slotsMapper);
        }
    }
}
