// Stand-in for the ESB appointment dialog service (esbapi/mac/v1 members' appointment_dialog session and next_step): a guided booking with a provider from seed/appointments.json, step by step: the visit type (options), the reason (free text), a day and hour of the provider's free slots (appoint, by month), whose pick books it (the Appointments part lists the booking), then the summary of the booked appointment (options, with its id and time), whose finish ends the dialog. Sessions kept in memory.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class AppointmentDialog {

    private static final String MEMBER = "esbapi/mac/v1/members/([^/]+)/([^/]+)/appointment_dialog";
    private static final DateTimeFormatter MONTH = DateTimeFormatter.ofPattern("yyyyMM");
    private static final DateTimeFormatter SLOT = DateTimeFormatter.ofPattern("yyyyMMddHHmm");

    /** One member's dialog: the provider, the answers so far and the step that waits for an answer. */
    private static final class Session {
        final JsonObject member;
        final JsonObject provider;
        JsonObject visitType;
        String reason;
        LocalDateTime time;
        String appointmentId;
        String step = "options";

        Session(JsonObject member, JsonObject provider) {
            this.member = member;
            this.provider = provider;
        }
    }

    private final Members members;
    private final Appointments appointments;
    private final Map<String, Session> sessions = new LinkedHashMap<>();

    public AppointmentDialog(Members members, Appointments appointments) {
        this.members = members;
        this.appointments = appointments;
    }

    public void register(StandInServer server) {
        server.on("POST", MEMBER + "/session", this::start);
        server.on("POST", MEMBER + "/next_step", this::next);
    }

    private synchronized StandInServer.Answer start(StandInServer.Call call) {
        JsonObject body = JsonParser.parseString(call.body).getAsJsonObject();
        JsonObject member = members.find(call.match.group(1), call.match.group(2));
        JsonObject provider = body.has("provider_id") ? appointments.provider(body.get("provider_id").getAsString()) : null;
        if (member == null || provider == null) {
            return error("01", "no such member or provider");
        }
        String id = UUID.randomUUID().toString();
        sessions.put(id, new Session(member, provider));
        return step(id, null);
    }

    private synchronized StandInServer.Answer next(StandInServer.Call call) {
        JsonObject body = JsonParser.parseString(call.body).getAsJsonObject();
        String id = body.has("session_id") ? body.get("session_id").getAsString() : "";
        Session s = sessions.get(id);
        String answer = body.has("response") ? body.get("response").getAsString().trim() : "";
        if (s == null) {
            return error("02", "no such session");
        }
        switch (s.step) {
            case "options":
                s.visitType = Appointments.visitType(s.provider, answer);
                s.step = "field";
                return step(id, null);
            case "field":
                if (answer.isEmpty()) {
                    return step(id, null);
                }
                s.reason = answer;
                s.step = "appoint";
                return step(id, null);
            case "appoint":
                try {
                    if (answer.length() == 6) {
                        return step(id, YearMonth.parse(answer, MONTH));
                    }
                    LocalDateTime time = LocalDateTime.parse(answer, SLOT);
                    if (appointments.free(s.provider, s.visitType, time.toLocalDate(), time.toLocalDate(), time.toLocalTime(), time.toLocalTime()).contains(time)) {
                        s.time = time;
                        s.appointmentId = appointments.book(s.member, s.provider, s.visitType, time).id;
                        s.step = "summary";
                    }
                } catch (DateTimeParseException e) {
                    // the same step again
                }
                return step(id, null);
            default:
                if (!"1".equals(answer)) {
                    return step(id, null);
                }
                sessions.remove(id);
                JsonObject done = answer(id, "end", "\u05d4\u05ea\u05d5\u05e8 \u05e0\u05e7\u05d1\u05e2", null);
                done.addProperty("appointment_id", s.appointmentId);
                return new StandInServer.Answer(200, done.toString());
        }
    }

    /** The step that the session waits for; month picks the month of the days shown (the first free one if null). */
    private StandInServer.Answer step(String id, YearMonth month) {
        Session s = sessions.get(id);
        JsonObject raw = new JsonObject();
        switch (s.step) {
            case "options": {
                JsonArray buttons = new JsonArray();
                for (com.google.gson.JsonElement e : s.provider.getAsJsonArray("visit_types")) {
                    buttons.add(button(e.getAsJsonObject().get("code").getAsString(), e.getAsJsonObject().get("description").getAsString()));
                }
                JsonObject options = new JsonObject();
                options.add("Opt", buttons);
                raw.add("Options", options);
                return new StandInServer.Answer(200, answer(id, "options", "\u05e1\u05d5\u05d2 \u05d4\u05d1\u05d9\u05e7\u05d5\u05e8", raw).toString());
            }
            case "field": {
                JsonObject field = new JsonObject();
                field.addProperty("Button_Text", "\u05d4\u05de\u05e9\u05da");
                raw.add("Field", field);
                return new StandInServer.Answer(200, answer(id, "field", "\u05e1\u05d9\u05d1\u05ea \u05d4\u05d1\u05d9\u05e7\u05d5\u05e8", raw).toString());
            }
            case "appoint": {
                LocalDate today = LocalDate.now();
                List<LocalDateTime> all = appointments.free(s.provider, s.visitType, today, today.plusMonths(2), null, null);
                if (all.isEmpty()) {
                    return error("03", "no free slots");
                }
                YearMonth view = month != null ? month : YearMonth.from(all.get(0));
                Map<LocalDate, JsonArray> days = new LinkedHashMap<>();
                for (LocalDateTime t : all) {
                    if (YearMonth.from(t).equals(view)) {
                        days.computeIfAbsent(t.toLocalDate(), d -> new JsonArray()).add(t.format(DateTimeFormatter.ofPattern("HHmm")));
                    }
                }
                JsonArray dayList = new JsonArray();
                days.forEach((d, hours) -> {
                    JsonObject day = new JsonObject();
                    day.addProperty("DayDate", d.format(DateTimeFormatter.BASIC_ISO_DATE));
                    JsonObject times = new JsonObject();
                    times.add("Time", hours);
                    day.add("Times", times);
                    dayList.add(day);
                });
                JsonObject months = new JsonObject();
                months.addProperty("View_Month", view.format(MONTH));
                months.addProperty("First_Month", YearMonth.from(all.get(0)).format(MONTH));
                months.addProperty("Last_Month", YearMonth.from(all.get(all.size() - 1)).format(MONTH));
                JsonObject dayArray = new JsonObject();
                dayArray.add("Day", dayList);
                JsonObject appoint = new JsonObject();
                appoint.add("Months", months);
                appoint.add("Days", dayArray);
                raw.add("Appoint", appoint);
                return new StandInServer.Answer(200, answer(id, "appoint", "\u05d1\u05d7\u05d9\u05e8\u05ea \u05de\u05d5\u05e2\u05d3", raw).toString());
            }
            default: {
                JsonArray buttons = new JsonArray();
                buttons.add(button("1", "\u05e1\u05d9\u05d5\u05dd"));
                JsonObject options = new JsonObject();
                options.add("Opt", buttons);
                raw.add("Options", options);
                JsonObject summary = answer(id, "options", Appointments.name(s.provider) + ", " + s.provider.get("address").getAsString()
                        + ", " + s.visitType.get("description").getAsString() + ": " + s.reason, raw);
                summary.getAsJsonObject("DialogWsXML").addProperty("Error_Message", "AppScheduled:" + s.time.format(DateTimeFormatter.ofPattern("dd/MM/yy HH:mm")));
                summary.addProperty("appointment_id", s.appointmentId);
                return new StandInServer.Answer(200, summary.toString());
            }
        }
    }

    private static JsonObject button(String code, String text) {
        JsonObject b = new JsonObject();
        b.addProperty("Code", code);
        b.addProperty("Description", text);
        return b;
    }

    /** A NextDialogStepResponseRaw: the step of this type with its message, under "DialogWsXML". */
    private static JsonObject answer(String id, String type, String message, JsonObject raw) {
        JsonObject request = raw == null ? new JsonObject() : raw;
        request.addProperty("@type", type);
        JsonObject details = new JsonObject();
        details.addProperty("Result", "00");
        details.addProperty("SESSION_ID", id);
        details.addProperty("Message", message);
        details.add("Request", request);
        JsonObject answer = new JsonObject();
        answer.add("DialogWsXML", details);
        return answer;
    }

    private static StandInServer.Answer error(String code, String message) {
        JsonObject details = new JsonObject();
        details.addProperty("Result", code);
        details.addProperty("Error_Message", message);
        JsonObject answer = new JsonObject();
        answer.add("DialogWsXML", details);
        return new StandInServer.Answer(200, answer.toString());
    }
}
