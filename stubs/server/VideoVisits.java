// Stand-in for the ESB video visits service (GET esbapi/mac/v1/video_appointments/{appointment_id}, the member in the JSON MAC-Input header): a video visit is one of Appointments' bookings whose visit type is virtual; its start and end come from the booking's time and the visit type's duration, its practitioner from the booked provider and its patient from the member.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.format.DateTimeFormatter;

public final class VideoVisits {

    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    private final Members members;
    private final Gateway gateway;
    private final Appointments appointments;

    public VideoVisits(Members members, Gateway gateway, Appointments appointments) {
        this.members = members;
        this.gateway = gateway;
        this.appointments = appointments;
    }

    public void register(StandInServer server) {
        server.on("GET", "esbapi/mac/v1/video_appointments/(\\d+)", this::appointment);
    }

    /** The video visit of the header's member, or 404 when that member has no video visit with this id. */
    StandInServer.Answer appointment(StandInServer.Call call) {
        String input = call.header("MAC-Input");
        JsonObject asked = input == null ? null : JsonParser.parseString(input).getAsJsonObject();
        JsonObject member = asked == null ? null
                : members.find(asked.get("member_id_code").getAsString(), asked.get("member_id").getAsString());
        StandInServer.Answer refused = members.refuse(call, gateway, member);
        if (refused != null) {
            return refused;
        }
        Appointments.Booking booking = appointments.booking(call.match.group(1));
        if (booking == null || booking.member != member || !"Y".equals(booking.visitType.get("virtual_or_not").getAsString())) {
            return new StandInServer.Answer(404, "{\"error\":\"no such video appointment\"}");
        }
        JsonObject name = new JsonObject();
        name.addProperty("given", booking.provider.get("first_name").getAsString());
        name.addProperty("family", booking.provider.get("last_name").getAsString());
        JsonObject practitioner = new JsonObject();
        practitioner.addProperty("gender", "2".equals(booking.provider.get("gender").getAsString()) ? "female" : "male");
        practitioner.add("name", name);
        JsonObject specialty = new JsonObject();
        specialty.addProperty("text", booking.provider.get("provider_role").getAsString());
        JsonObject doctor = new JsonObject();
        doctor.addProperty("type", "practitioner_role");
        doctor.add("practitioner", practitioner);
        doctor.add("specialty", new JsonArray());
        doctor.getAsJsonArray("specialty").add(specialty);
        JsonObject patientName = new JsonObject();
        patientName.addProperty("given", member.get("f_name_hebrew").getAsString());
        patientName.addProperty("family", member.get("l_name_hebrew").getAsString());
        JsonObject patient = new JsonObject();
        patient.addProperty("type", "patient");
        patient.add("name", patientName);
        JsonArray participants = new JsonArray();
        for (JsonObject actor : new JsonObject[] {doctor, patient}) {
            JsonObject participant = new JsonObject();
            participant.add("actor", actor);
            participants.add(participant);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("entity_id", booking.id);
        answer.addProperty("start", booking.time.format(ISO));
        answer.addProperty("end", booking.time.plusMinutes(booking.visitType.get("duration").getAsLong()).format(ISO));
        answer.addProperty("status", "booked");
        answer.add("participant", participants);
        return new StandInServer.Answer(200, answer.toString());
    }
}
