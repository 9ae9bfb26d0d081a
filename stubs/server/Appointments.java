// Stand-in for the ESB appointment service (esbapi/mac/v1 members' future appointments, one future appointment, free slots, visit types and instructions, eligibility, booking (by slot id or by the approval screen's set; an office booking's own id gives the office service request that its files go to), moving, cancelling, the switch-it match count, and the service providers' details, the providers of a member's past appointments, whether the member may change the family doctor, and the documents indication of booked appointments); past visits as timeline documents for Sync; a seed booking marked "subsidiary" is served with its clinic's name and no id: providers with their hours and visit types, and the first booked appointments, from seed/appointments.json; bookings kept in memory. A slot's id is "{provider_id}-{yyyyMMddHHmm}".
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/**
 * Loads the providers and the first bookings from the seed at construction, then answers the
 * appointment routes that register hooks onto the server, all reading and changing one in-memory
 * map of bookings whose ids come from a counter starting at 1001. Slot search, booking, moving,
 * the switch-it count and the waiting-list flag all go through free(), which walks each
 * Sunday-to-Thursday day in steps of the visit type's duration between the provider's opening and
 * closing hours. free() drops slots that are past, outside the asked hours or already held by a
 * booking of that provider. Booking by slot or by the approval screen's set re-checks that the
 * slot is free, and a move removes the old booking and books the new time under a fresh id, so a
 * moved appointment's id changes. The office branch of bookSlot calls serviceRequests, so that
 * field has to be assigned before such a booking is made.
 */
public final class Appointments {

    private static final String MEMBER = "esbapi/mac/v1/members/(\\d+)/(\\d+)/appointments";
    private static final DateTimeFormatter SLOT = DateTimeFormatter.ofPattern("yyyyMMddHHmm");
    /** Days ahead that a slot search without dates covers. */
    private static final int SEARCH_DAYS = 30;

    /** A booked appointment. */
    static final class Booking {
        final String id;
        final JsonObject member;
        final JsonObject provider;
        final JsonObject visitType;
        final LocalDateTime time;
        /** The member's phone for the booking: the one its set or update sent, else the member's mobile. */
        String contactPhone;

        Booking(String id, JsonObject member, JsonObject provider, JsonObject visitType, LocalDateTime time) {
            this.id = id;
            this.member = member;
            this.provider = provider;
            this.visitType = visitType;
            this.time = time;
            this.contactPhone = Members.mobilePhone(member);
        }
    }

    private final Members members;
    private final List<JsonObject> providers = new ArrayList<>();
    /** Appointment id → booking. */
    private final Map<String, Booking> bookings = new LinkedHashMap<>();
    /** Ids of the bookings made at a subsidiary clinic (seed "subsidiary"): served with the clinic's name and without an appointment id. */
    private final java.util.Set<String> subsidiary = new java.util.HashSet<>();
    /** Booking id → the id of the visit summary (seed "visit", in seed/member_services.json) of a past visit that has one. */
    private final Map<String, String> visits = new LinkedHashMap<>();
    private int next = 1000;
    /** Where a booking at the office service (chapter 004) keeps the request that its files go to (Servers joins it). */
    ServiceRequests serviceRequests;
    /** Office booking id → the id of its service request, made when the member first adds files. */
    private final Map<String, String> officeRequests = new LinkedHashMap<>();

    public Appointments(Members members) throws IOException {
        this.members = members;
        JsonObject seed = JsonParser.parseString(Portal.read("stubs/server/seed/appointments.json")).getAsJsonObject();
        for (JsonElement e : seed.getAsJsonArray("providers")) {
            providers.add(e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("appointments")) {
            JsonObject a = e.getAsJsonObject();
            JsonObject provider = provider(a.get("provider_id").getAsString());
            LocalDateTime time = LocalDate.now().plusDays(a.get("days_ahead").getAsLong()).atTime(LocalTime.parse(a.get("time").getAsString()));
            Booking booked = book(members.find(a.get("member").getAsString()), provider, visitType(provider, a.get("visit_type").getAsString()), time);
            if (a.has("subsidiary") && a.get("subsidiary").getAsBoolean()) {
                subsidiary.add(booked.id);
            }
            if (a.has("visit")) {
                visits.put(booked.id, a.get("visit").getAsString());
            }
        }
    }

    public void register(StandInServer server) {
        server.on("POST", "esbapi/mac/v1/members/appointments/future", this::futureOfFamily);
        server.on("GET", MEMBER + "/future/(\\w+)", this::future);
        server.on("GET", MEMBER + "/slots", this::slots);
        server.on("GET", MEMBER + "/free", this::slots);
        server.on("GET", MEMBER + "/visit_types", this::visitTypes);
        server.on("GET", MEMBER + "/eligibility", this::eligibility);
        server.on("POST", MEMBER, this::bookSlot);
        server.on("POST", MEMBER + "/(\\w+)/cancel", this::cancel);
        server.on("GET", "esbapi/mac/v1/members/appointments/(\\w+)/switch_it/matches", this::matches);
        server.on("POST", MEMBER + "/set", this::set);
        server.on("PUT", MEMBER + "/update", call -> move(call, approvalBody(call)));
        server.on("PUT", MEMBER + "/same_field", this::sameField);
        server.on("GET", MEMBER + "/visit_instructions", this::visitInstructions);
        server.on("POST", "esbapi/mac/v1/appointments/documents/indication", this::documentsIndication);
        server.on("POST", "esbapi/mac/v1/service_providers/details", this::providerDetails);
        server.on("GET", MEMBER + "/recent_practitioners", this::recent);
        server.on("GET", "esbapi/mac/v1/members/(\\d+)/(\\d+)/associated_doctor/change_eligibility", this::changeEligibility);
    }

    /** The booking with this appointment id, or null. */
    synchronized Booking booking(String id) {
        return bookings.get(id);
    }

    synchronized Booking book(JsonObject member, JsonObject provider, JsonObject visitType, LocalDateTime time) {
        Booking booking = new Booking(String.valueOf(++next), member, provider, visitType, time);
        bookings.put(booking.id, booking);
        return booking;
    }

    /** The provider that any of the given ids (provider, object or employee id) names, or null. */
    JsonObject provider(String... ids) {
        for (JsonObject p : providers) {
            for (String id : ids) {
                if (id != null && (id.trim().equals(p.get("provider_id").getAsString()) || id.trim().equals(p.get("object_id").getAsString())
                        || id.trim().equals(p.get("employee_id").getAsString()))) {
                    return p;
                }
            }
        }
        return null;
    }

    static JsonObject visitType(JsonObject provider, String code) {
        JsonArray types = provider.getAsJsonArray("visit_types");
        for (JsonElement e : types) {
            if (e.getAsJsonObject().get("code").getAsString().equals(code)) {
                return e.getAsJsonObject();
            }
        }
        return types.get(0).getAsJsonObject();
    }

    private static String iso(LocalDateTime time) {
        return time.atZone(ZoneId.systemDefault()).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX"));
    }

    private static StandInServer.Answer error(int status, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("error", message);
        return new StandInServer.Answer(status, answer.toString());
    }

    static String name(JsonObject provider) {
        return provider.get("first_name").getAsString() + " " + provider.get("last_name").getAsString();
    }

    /** The future appointments of the members the body lists ({member_id_code, member_id} each), soonest first. */
    synchronized StandInServer.Answer futureOfFamily(StandInServer.Call call) {
        JsonArray answer = new JsonArray();
        List<Booking> found = new ArrayList<>();
        for (JsonElement e : JsonParser.parseString(call.body).getAsJsonArray()) {
            JsonObject asked = e.getAsJsonObject();
            JsonObject member = members.find(asked.get("member_id_code").getAsString(), asked.get("member_id").getAsString());
            for (Booking b : bookings.values()) {
                if (member != null && b.member == member && b.time.isAfter(LocalDateTime.now())) {
                    found.add(b);
                }
            }
        }
        found.sort((a, b) -> a.time.compareTo(b.time));
        for (Booking b : found) {
            JsonObject a = new JsonObject();
            if (subsidiary.contains(b.id)) {
                a.add("subsidiaryName", b.provider.get("subsidiary_name"));
            } else {
                a.addProperty("id", b.id);
            }
            a.addProperty("memberIdCode", b.member.get("member_id_code").getAsInt());
            a.addProperty("memberId", b.member.get("member_id").getAsString());
            a.addProperty("date", iso(b.time));
            fillProvider(a, b);
            answer.add(a);
        }
        return new StandInServer.Answer(200, answer.toString());
    }

    /** The providers of the member's past appointments (RecentDoctorRaw each), the latest visit first; 404 for an unknown member. */
    synchronized StandInServer.Answer recent(StandInServer.Call call) {
        JsonObject member = members.find(call.match.group(1), call.match.group(2));
        if (member == null) {
            return Members.noMember();
        }
        Map<JsonObject, LocalDateTime> last = new LinkedHashMap<>();
        for (Booking b : bookings.values()) {
            if (b.member == member && b.time.isBefore(LocalDateTime.now())) {
                last.merge(b.provider, b.time, (x, y) -> x.isAfter(y) ? x : y);
            }
        }
        List<Map.Entry<JsonObject, LocalDateTime>> visited = new ArrayList<>(last.entrySet());
        visited.sort((x, y) -> y.getValue().compareTo(x.getValue()));
        JsonArray answer = new JsonArray();
        for (Map.Entry<JsonObject, LocalDateTime> e : visited) {
            JsonObject p = e.getKey();
            JsonObject d = new JsonObject();
            d.addProperty("practitioner_name_title", name(p));
            d.add("gender", p.get("gender"));
            d.addProperty("practitioner_id", p.get("provider_id").getAsString());
            d.addProperty("facility_id", p.get("facility_code").getAsString());
            d.add("practitioner_role", p.get("provider_role"));
            d.addProperty("facility_parent_id", p.get("parent_facility_code").getAsString());
            d.add("object_type", p.get("object_type"));
            d.add("object_id", p.get("object_id"));
            d.add("employee_id", p.get("employee_id"));
            d.add("phone_number", p.get("phone"));
            d.add("profession_areas", p.get("profession_areas"));
            // "street number, city"
            String[] address = p.get("address").getAsString().split(",\\s*", 2);
            int space = address[0].lastIndexOf(' ');
            JsonObject clinic = new JsonObject();
            clinic.addProperty("street", space < 0 ? address[0] : address[0].substring(0, space));
            clinic.addProperty("house_number", space < 0 ? "" : address[0].substring(space + 1));
            clinic.addProperty("city", address.length > 1 ? address[1] : "");
            d.add("clinic_address", clinic);
            d.add("summons_type", p.get("summons_type"));
            d.addProperty("last_appointment_date", iso(e.getValue()));
            d.add("concealment", new JsonArray());
            d.addProperty("ascribed", "family".equals(p.get("service_type").getAsString()));
            answer.add(d);
        }
        return new StandInServer.Answer(200, answer.toString());
    }

    /**
     * Whether the member may change the associated (family) doctor now: not with a future appointment with that doctor, nor
     * after a visit to that doctor in the last three months (the doctor's name and that date come with the refusal).
     */
    synchronized StandInServer.Answer changeEligibility(StandInServer.Call call) {
        JsonObject member = members.find(call.match.group(1), call.match.group(2));
        if (member == null) {
            return Members.noMember();
        }
        Booking future = null;
        Booking visit = null;
        for (Booking b : bookings.values()) {
            if (b.member != member || !"family".equals(b.provider.get("service_type").getAsString())) {
                continue;
            }
            if (b.time.isAfter(LocalDateTime.now())) {
                future = future == null || b.time.isBefore(future.time) ? b : future;
            } else if (b.time.isAfter(LocalDateTime.now().minusMonths(3))) {
                visit = visit == null || b.time.isAfter(visit.time) ? b : visit;
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("is_eligible", future == null && visit == null);
        if (future != null || visit != null) {
            answer.addProperty("practitioner_full_name", name((future != null ? future : visit).provider));
        }
        if (future != null) {
            answer.addProperty("future_appointment_date", iso(future.time));
        } else if (visit != null) {
            answer.addProperty("last_visit_date", iso(visit.time));
        }
        return new StandInServer.Answer(200, answer.toString());
    }

    /** The provider and visit-type fields that FutureAppointment and TimelineAppointmentFutureModel share. */
    private static void fillProvider(JsonObject a, Booking b) {
        a.addProperty("providerName", name(b.provider));
        a.add("providerServiceType", b.provider.get("service_type"));
        a.add("employeeId", b.provider.get("employee_id"));
        a.add("objectId", b.provider.get("object_id"));
        a.add("objectType", b.provider.get("object_type"));
        a.add("type", b.visitType.get("code"));
        a.add("providerId", b.provider.get("provider_id"));
        a.add("providerRole", b.provider.get("provider_role"));
        a.add("facilityCode", b.provider.get("facility_code"));
        a.add("description", b.visitType.get("description"));
        a.add("categoryVisitType", b.visitType.get("category_visit_type"));
        a.add("categoryVisitTypeDesc", b.visitType.get("category_visit_type_desc"));
        a.add("providerAddress", b.provider.get("address"));
        JsonArray phones = new JsonArray();
        phones.add(b.provider.get("phone"));
        a.add("providerPhone", phones);
        a.addProperty("isDoubleAppointment", false);
    }

    synchronized StandInServer.Answer future(StandInServer.Call call) {
        JsonObject member = members.find(call.match.group(1), call.match.group(2));
        Booking b = bookings.get(call.match.group(3));
        if (member == null || b == null || b.member != member) {
            return error(404, "no such appointment");
        }
        JsonObject a = new JsonObject();
        // The model keeps the timeline fields once per class level (TimelineItem, then suffixes 2 and 3); each level gets them.
        for (String level : new String[] {"", "2", "3"}) {
            a.addProperty("uniqueId" + level, b.id);
            a.addProperty("memberIdCode" + level, member.get("member_id_code").getAsInt());
            a.addProperty("memberId" + level, member.get("member_id").getAsString());
            a.addProperty("itemDate" + level, iso(b.time));
            a.addProperty("isRead" + level, true);
            a.addProperty("phoneNumber" + level, b.contactPhone);
        }
        a.addProperty("docTypeId", 1);
        a.addProperty("docTypeId2", 1);
        a.addProperty("appointmentId", b.id);
        a.addProperty("serviceProviderName", name(b.provider));
        a.add("serviceName", b.visitType.get("description"));
        // A booked appointment kept here may be cancelled and moved ("3"; "1" would allow cancelling only).
        a.addProperty("permissions", "3");
        // Whether an earlier slot may be waited for, as the booking's answers tell it.
        a.addProperty("waitingListStatus", waitingList(b));
        fillProvider(a, b);
        a.remove("providerName");
        return new StandInServer.Answer(200, a.toString());
    }

    /** Whether a provider's slot is taken. */
    private boolean taken(JsonObject provider, LocalDateTime time) {
        for (Booking b : bookings.values()) {
            if (b.provider == provider && b.time.equals(time)) {
                return true;
            }
        }
        return false;
    }

    /** The provider's free slots from the first day to the last, on Sunday to Thursday within his hours, from now on. */
    List<LocalDateTime> free(JsonObject provider, JsonObject visitType, LocalDate first, LocalDate last, LocalTime from, LocalTime to) {
        List<LocalDateTime> slots = new ArrayList<>();
        LocalTime open = LocalTime.parse(provider.getAsJsonArray("hours").get(0).getAsString());
        LocalTime close = LocalTime.parse(provider.getAsJsonArray("hours").get(1).getAsString());
        int minutes = visitType.get("duration").getAsInt();
        for (LocalDate day = first; !day.isAfter(last); day = day.plusDays(1)) {
            if (day.getDayOfWeek() == DayOfWeek.FRIDAY || day.getDayOfWeek() == DayOfWeek.SATURDAY) {
                continue;
            }
            for (LocalTime t = open; t.plusMinutes(minutes).compareTo(close) <= 0 && t.plusMinutes(minutes).isAfter(t); t = t.plusMinutes(minutes)) {
                LocalDateTime slot = day.atTime(t);
                if (slot.isAfter(LocalDateTime.now()) && (from == null || !t.isBefore(from)) && (to == null || !t.isAfter(to)) && !taken(provider, slot)) {
                    slots.add(slot);
                }
            }
        }
        return slots;
    }

    private static LocalDate date(String text) {
        if (text == null || text.isBlank()) {
            return null;
        }
        for (String pattern : new String[] {"yyyy-MM-dd", "dd/MM/yyyy", "dd-MM-yyyy", "yyyyMMdd"}) {
            try {
                return LocalDate.parse(text.length() > 10 ? text.substring(0, 10) : text, DateTimeFormatter.ofPattern(pattern));
            } catch (DateTimeParseException e) {
                // next pattern
            }
        }
        return null;
    }

    private static YearMonth month(String text) {
        for (String pattern : new String[] {"MM/yyyy", "yyyy-MM", "MMyyyy", "yyyyMM"}) {
            try {
                return YearMonth.parse(text, DateTimeFormatter.ofPattern(pattern));
            } catch (DateTimeParseException e) {
                // next pattern
            }
        }
        return null;
    }

    private static LocalTime hour(String text) {
        try {
            return text == null || text.isBlank() ? null : LocalTime.parse(text.length() == 4 ? text.substring(0, 2) + ":" + text.substring(2) : text);
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    /**
     * Free slots of the provider the query names: between from_date and to_date (slots), or in a month and
     * optionally one day of it (free); "F4" when there is none.
     */
    synchronized StandInServer.Answer slots(StandInServer.Call call) {
        if (members.find(call.match.group(1), call.match.group(2)) == null) {
            return Members.noMember();
        }
        Map<String, String> q = call.query;
        JsonObject provider = provider(q.get("provider_id"), q.get("object_id"), q.get("employee_id"), q.get("service_type"), q.get("location_code"));
        if (provider == null) {
            return error(404, "no such provider");
        }
        JsonObject visitType = visitType(provider, q.getOrDefault("visit_type", ""));
        LocalDate first = date(q.get("from_date"));
        LocalDate last = date(q.get("to_date"));
        YearMonth month = q.containsKey("month") ? month(q.get("month")) : null;
        if (month != null) {
            first = month.atDay(1);
            last = month.atEndOfMonth();
            String day = q.get("day");
            if (day != null && day.matches("\\d{1,2}") && Integer.parseInt(day) >= 1 && Integer.parseInt(day) <= month.lengthOfMonth()) {
                first = month.atDay(Integer.parseInt(day));
                last = first;
            }
        }
        first = first == null ? LocalDate.now() : first;
        last = last == null ? first.plusDays(SEARCH_DAYS) : last;
        List<LocalDateTime> slots = free(provider, visitType, first, last, hour(q.get("from_hour")), hour(q.get("to_hour")));
        JsonObject answer = new JsonObject();
        JsonArray list = new JsonArray();
        TreeSet<Integer> days = new TreeSet<>();
        for (LocalDateTime slot : slots) {
            JsonObject a = new JsonObject();
            a.addProperty("date", slot.toString().length() == 16 ? slot + ":00" : slot.toString());
            a.add("parent_facility_code", provider.get("parent_facility_code"));
            a.add("facility_code", provider.get("facility_code"));
            a.add("provider_id", provider.get("provider_id"));
            a.add("provider_role", provider.get("provider_role"));
            a.addProperty("calendars_counter", 1);
            a.add("replacement_provider", new JsonObject());
            list.add(a);
            days.add(slot.getDayOfMonth());
        }
        JsonObject wrapper = new JsonObject();
        wrapper.add("appointment", list);
        answer.add("appointments", wrapper);
        JsonArray dayList = new JsonArray();
        days.forEach(dayList::add);
        answer.add("availalbes_days", dayList);
        answer.addProperty("query_month", YearMonth.from(first).toString());
        if (slots.isEmpty()) {
            answer.addProperty("result_code", "F4");
            answer.addProperty("result_message", "no free appointments");
        } else {
            answer.addProperty("result_code", "00");
            answer.addProperty("first_available_date", slots.get(0).toLocalDate().atStartOfDay().format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")));
        }
        return new StandInServer.Answer(200, answer.toString());
    }

    /** The provider's instructions as numbered lines. */
    private static JsonArray instructions(JsonObject provider) {
        JsonArray list = new JsonArray();
        int line = 0;
        for (JsonElement e : provider.getAsJsonArray("instructions")) {
            JsonObject i = new JsonObject();
            i.addProperty("line_number", ++line);
            i.add("description", e);
            list.add(i);
        }
        return list;
    }

    synchronized StandInServer.Answer visitTypes(StandInServer.Call call) {
        if (members.find(call.match.group(1), call.match.group(2)) == null) {
            return Members.noMember();
        }
        JsonObject provider = provider(call.query.get("object_id"), call.query.get("employee_id"));
        if (provider == null) {
            return error(404, "no such provider");
        }
        JsonArray instructions = instructions(provider);
        JsonObject answer = new JsonObject();
        JsonObject types = new JsonObject();
        types.add("visit_type", provider.getAsJsonArray("visit_types"));
        answer.add("visit_types", types);
        JsonObject general = new JsonObject();
        general.add("general_instruction", instructions);
        answer.add("general_instructions", general);
        JsonObject none = new JsonObject();
        none.add("appointment_type_not_eligible", new JsonArray());
        answer.add("appointment_types_not_eligible", none);
        return new StandInServer.Answer(200, answer.toString());
    }

    /** Eligible when the membership is active and the member has no future appointment with this provider yet. */
    synchronized StandInServer.Answer eligibility(StandInServer.Call call) {
        JsonObject member = members.find(call.match.group(1), call.match.group(2));
        if (member == null) {
            return Members.noMember();
        }
        JsonObject provider = provider(call.query.get("object_id"), call.query.get("employee_id"));
        if (provider == null) {
            return error(404, "no such provider");
        }
        JsonArray results = new JsonArray();
        JsonArray future = new JsonArray();
        if (member.get("membership_status").getAsInt() != 1) {
            results.add(result("01", "membership is not active"));
        }
        for (Booking b : bookings.values()) {
            if (b.member == member && b.provider == provider && b.time.isAfter(LocalDateTime.now())) {
                JsonObject a = new JsonObject();
                a.addProperty("appointment_id", b.id);
                a.addProperty("appointment_date", b.time.toString());
                a.add("visit_type", b.visitType.get("code"));
                a.add("practitioner_name", provider.get("first_name"));
                a.add("practitioner_last_name", provider.get("last_name"));
                a.add("practitioner_id", provider.get("provider_id"));
                a.add("facility_code", provider.get("facility_code"));
                a.add("role", provider.get("provider_role"));
                a.add("object_type", provider.get("object_type"));
                future.add(a);
            }
        }
        if (!future.isEmpty()) {
            results.add(result("02", "a future appointment with this provider exists"));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("is_eligible", results.isEmpty());
        answer.add("results", results);
        LocalDate today = LocalDate.now();
        answer.addProperty("next_quarter", today.withDayOfMonth(1).withMonth((today.getMonthValue() - 1) / 3 * 3 + 1).plusMonths(3).toString());
        answer.add("future_appointments", future);
        return new StandInServer.Answer(200, answer.toString());
    }

    private static JsonObject result(String code, String description) {
        JsonObject r = new JsonObject();
        r.addProperty("code", code);
        r.addProperty("decsription", description);
        return r;
    }

    /** Books the slot that slot_id names, when it is still free. */
    synchronized StandInServer.Answer bookSlot(StandInServer.Call call) {
        JsonObject member = members.find(call.match.group(1), call.match.group(2));
        if (member == null) {
            return Members.noMember();
        }
        Booking office = bookings.get(call.query.getOrDefault("slot_id", ""));
        if (office != null && office.member == member && office.provider.get("chapter_code").getAsString().equals("004")) {
            // An office booking names itself: the answer is the office service request that its files go to.
            JsonObject answer = new JsonObject();
            answer.addProperty("request_id", officeRequests.computeIfAbsent(office.id, id -> serviceRequests.office(member, name(office.provider))));
            return new StandInServer.Answer(200, answer.toString());
        }
        String[] slot = call.query.getOrDefault("slot_id", "").split("-");
        JsonObject provider = slot.length == 2 ? provider(slot[0]) : null;
        LocalDateTime time;
        try {
            time = provider == null ? null : LocalDateTime.parse(slot[1], SLOT);
        } catch (DateTimeParseException e) {
            time = null;
        }
        if (time == null) {
            return error(404, "no such slot");
        }
        JsonObject visitType = visitType(provider, "");
        if (!free(provider, visitType, time.toLocalDate(), time.toLocalDate(), time.toLocalTime(), time.toLocalTime()).contains(time)) {
            return error(409, "the slot is no longer free");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("request_id", book(member, provider, visitType, time).id);
        return new StandInServer.Answer(200, answer.toString());
    }

    synchronized StandInServer.Answer cancel(StandInServer.Call call) {
        JsonObject member = members.find(call.match.group(1), call.match.group(2));
        Booking b = bookings.get(call.match.group(3));
        JsonObject answer = new JsonObject();
        if (member == null || b == null || b.member != member) {
            answer.addProperty("result_code", "01");
            answer.addProperty("result_message", "no such appointment");
        } else {
            bookings.remove(b.id);
            answer.addProperty("result_code", "00");
        }
        return new StandInServer.Answer(200, answer.toString());
    }

    /** How many free slots of the same provider come before the appointment. */
    synchronized StandInServer.Answer matches(StandInServer.Call call) {
        Booking b = bookings.get(call.match.group(1));
        if (b == null) {
            return error(404, "no such appointment");
        }
        LocalDate today = LocalDate.now();
        int count = 0;
        for (LocalDateTime slot : free(b.provider, b.visitType, today, b.time.toLocalDate(), null, null)) {
            if (slot.isBefore(b.time)) {
                count++;
            }
        }
        return new StandInServer.Answer(200, String.valueOf(count));
    }

    /** "4" when the member may wait for an earlier slot (none is free before the booked one), else "0". */
    private String waitingList(Booking booking) {
        return free(booking.provider, booking.visitType, LocalDate.now(), booking.time.toLocalDate(), null, null).stream()
                .anyMatch(t -> t.isBefore(booking.time)) ? "0" : "4";
    }

    /** The approval screen's set and update body: its API takes the JSON text as a String, which Gson sends as a JSON string. */
    private static JsonObject approvalBody(StandInServer.Call call) {
        JsonElement body = JsonParser.parseString(call.body);
        return (body.isJsonPrimitive() ? JsonParser.parseString(body.getAsString()) : body).getAsJsonObject();
    }

    private static LocalDateTime time(JsonObject body, String key) {
        try {
            return LocalDateTime.parse(body.get(key).getAsString().substring(0, 19));
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The slot's free time, or null when the provider has no free slot of the visit type then. */
    private LocalDateTime freeSlot(JsonObject provider, JsonObject visitType, LocalDateTime time) {
        return time != null && free(provider, visitType, time.toLocalDate(), time.toLocalDate(), time.toLocalTime(), time.toLocalTime()).contains(time) ? time : null;
    }

    private static JsonObject sysMessage(String code, String message) {
        JsonObject m = new JsonObject();
        m.addProperty("sys_error_code", code);
        m.addProperty("esb_message", message);
        JsonArray list = new JsonArray();
        list.add(m);
        JsonObject messages = new JsonObject();
        messages.add("sys_message", list);
        return messages;
    }

    /** Books the slot the approval screen sends (appointment_date, provider_id, visit_type): "00" with the new id, or "99" with the reason. */
    synchronized StandInServer.Answer set(StandInServer.Call call) {
        JsonObject member = members.find(call.match.group(1), call.match.group(2));
        if (member == null) {
            return Members.noMember();
        }
        JsonObject body = approvalBody(call);
        JsonObject provider = body.has("provider_id") ? provider(body.get("provider_id").getAsString()) : null;
        JsonObject answer = new JsonObject();
        if (provider == null) {
            answer.addProperty("error_code", "99");
            answer.add("sys_messages", sysMessage("01", "unknown provider"));
            return new StandInServer.Answer(200, answer.toString());
        }
        JsonObject visitType = visitType(provider, body.has("visit_type") ? body.get("visit_type").getAsString() : "");
        LocalDateTime time = freeSlot(provider, visitType, time(body, "appointment_date"));
        if (time == null) {
            answer.addProperty("error_code", "99");
            answer.add("sys_messages", sysMessage("02", "the slot is no longer free"));
            return new StandInServer.Answer(200, answer.toString());
        }
        Booking booking = book(member, provider, visitType, time);
        contactPhone(booking, body);
        answer.addProperty("error_code", "00");
        answer.addProperty("appointment_id", booking.id);
        answer.addProperty("request_id", booking.id);
        answer.addProperty("allow_registration_waiting_list", waitingList(booking));
        return new StandInServer.Answer(200, answer.toString());
    }

    /** Keeps the phone_for_contact that a set or update body carries, when it carries one. */
    private static void contactPhone(Booking booking, JsonObject body) {
        if (body.has("phone_for_contact") && !body.get("phone_for_contact").getAsString().isEmpty()) {
            booking.contactPhone = body.get("phone_for_contact").getAsString();
        }
    }

    /** Moves the member's appointment (appointment_id) to updated_appointment_date: "00" with the new id, or "99" with the reason. */
    synchronized StandInServer.Answer move(StandInServer.Call call, JsonObject body) {
        JsonObject member = members.find(call.match.group(1), call.match.group(2));
        if (member == null) {
            return Members.noMember();
        }
        Booking old = body.has("appointment_id") ? bookings.get(body.get("appointment_id").getAsString()) : null;
        String refusal = null;
        LocalDateTime time = null;
        if (old == null || old.member != member) {
            refusal = "no such appointment";
        } else {
            JsonObject visitType = body.has("visit_type") ? visitType(old.provider, body.get("visit_type").getAsString()) : old.visitType;
            time = freeSlot(old.provider, visitType, time(body, "updated_appointment_date"));
            refusal = time == null ? "the slot is no longer free" : null;
        }
        JsonObject answer = new JsonObject();
        if (refusal != null) {
            JsonObject error = new JsonObject();
            error.addProperty("code", refusal.startsWith("no such") ? "01" : "02");
            error.addProperty("description", refusal);
            JsonArray list = new JsonArray();
            list.add(error);
            JsonObject errors = new JsonObject();
            errors.add("specific_error", list);
            answer.addProperty("general_error_code", "99");
            answer.add("specific_errors", errors);
            return new StandInServer.Answer(200, answer.toString());
        }
        bookings.remove(old.id);
        Booking moved = book(member, old.provider, body.has("visit_type") ? visitType(old.provider, body.get("visit_type").getAsString()) : old.visitType, time);
        moved.contactPhone = old.contactPhone;
        contactPhone(moved, body);
        answer.addProperty("general_error_code", "00");
        answer.addProperty("new_appointment_id", moved.id);
        answer.addProperty("allow_registration_waiting_list", waitingList(moved));
        return new StandInServer.Answer(200, answer.toString());
    }

    /** The same move, with the appointment in old_appointment and the new time and visit type in new_appointment. */
    StandInServer.Answer sameField(StandInServer.Call call) {
        JsonObject body = JsonParser.parseString(call.body).getAsJsonObject();
        JsonObject merged = body.getAsJsonObject("new_appointment").deepCopy();
        merged.add("appointment_id", body.getAsJsonObject("old_appointment").get("appointment_id"));
        return move(call, merged);
    }

    /** The details of each provider the body lists (service_providers: object_type, object_id, employee_id); 404 when none is known. */
    StandInServer.Answer providerDetails(StandInServer.Call call) {
        JsonArray list = new JsonArray();
        for (JsonElement e : JsonParser.parseString(call.body).getAsJsonObject().getAsJsonArray("service_providers")) {
            JsonObject asked = e.getAsJsonObject();
            JsonObject p = provider(asked.has("object_id") ? asked.get("object_id").getAsString() : null,
                    asked.has("employee_id") && !asked.get("employee_id").isJsonNull() ? asked.get("employee_id").getAsString() : null);
            if (p == null) {
                continue;
            }
            String[] address = p.get("address").getAsString().split(", ", 2);
            JsonObject details = new JsonObject();
            details.add("chapter_code", p.get("chapter_code"));
            details.add("gender", p.get("gender"));
            details.addProperty("name", name(p));
            details.addProperty("street", address[0].replaceAll(" \\d+$", ""));
            details.addProperty("house_string", address[0].replaceAll("^.* ", ""));
            details.addProperty("city", address.length > 1 ? address[1] : "");
            details.add("summons_type", p.get("summons_type"));
            details.add("coordinate_x", p.getAsJsonArray("coordinates").get(0));
            details.add("coordinate_y", p.getAsJsonArray("coordinates").get(1));
            JsonArray areas = new JsonArray();
            areas.add(p.get("provider_role"));
            JsonObject treat = new JsonObject();
            treat.add("treat_areas", areas);
            treat.add("concatinated", p.get("provider_role"));
            JsonObject contact = new JsonObject();
            contact.addProperty("code", "01");
            contact.addProperty("description", "טלפון");
            contact.add("contact_details", p.get("phone"));
            JsonArray contacts = new JsonArray();
            contacts.add(contact);
            JsonObject clinic = new JsonObject();
            clinic.add("obnetec_branch_name", p.get("subsidiary_name"));
            clinic.addProperty("branch_type", "1");
            clinic.add("branch_id", p.get("facility_code"));
            JsonObject raw = new JsonObject();
            raw.add("provider_id", p.get("provider_id"));
            raw.add("facility_id", p.get("facility_code"));
            raw.add("provider_role", p.get("provider_role"));
            raw.add("facility_parent_id", p.get("parent_facility_code"));
            raw.add("provider_details", details);
            raw.add("treat_areas", treat);
            raw.add("profession_areas", p.get("profession_areas"));
            raw.add("contacts", contacts);
            raw.add("clinic", clinic);
            raw.add("object_type", p.get("object_type"));
            raw.add("object_id", p.get("object_id"));
            raw.add("employee_id", p.get("employee_id"));
            list.add(raw);
        }
        if (list.isEmpty()) {
            return error(404, "no such provider");
        }
        JsonObject providers = new JsonObject();
        providers.add("provider", list);
        JsonObject answer = new JsonObject();
        answer.add("providers", providers);
        return new StandInServer.Answer(200, answer.toString());
    }

    /** The instructions of the provider that the query names. */
    StandInServer.Answer visitInstructions(StandInServer.Call call) {
        JsonObject provider = provider(call.query.get("object_id"), call.query.get("employee_id"));
        if (provider == null) {
            return error(404, "no such provider");
        }
        JsonObject inner = new JsonObject();
        inner.add("specific_visits_instruction", instructions(provider));
        JsonObject answer = new JsonObject();
        answer.add("specific_visits_instructions", inner);
        return new StandInServer.Answer(200, answer.toString());
    }

    /**
     * The member's past visits as timeline previous-appointment documents (doc type 1, object type "S": a practitioner with
     * his employee number as pernr; one with a visit summary names it as its appointment id), by document id.
     */
    synchronized Map<String, JsonObject> timelineDocuments(JsonObject member) {
        Map<String, JsonObject> documents = new LinkedHashMap<>();
        for (Booking b : bookings.values()) {
            if (b.member == member && b.time.isBefore(LocalDateTime.now())) {
                JsonObject doc = new JsonObject();
                doc.addProperty("doc_type_id", 1);
                doc.addProperty("member_id", member.get("member_id").getAsString());
                doc.addProperty("member_id_code", member.get("member_id_code").getAsInt());
                doc.addProperty("appointment_id", visits.getOrDefault(b.id, b.id));
                doc.addProperty("appointment_date", b.time.format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")));
                doc.addProperty("service_provider_name", name(b.provider));
                doc.add("service_provider_title", b.provider.get("provider_role"));
                doc.add("service_name", b.visitType.get("description"));
                doc.addProperty("object_type", "S");
                doc.addProperty("object_id", b.provider.get("object_id").getAsLong());
                doc.addProperty("pernr", b.provider.get("employee_id").getAsLong());
                doc.addProperty("has_summery_file", visits.containsKey(b.id));
                doc.addProperty("is_read", false);
                doc.addProperty("is_advertised", false);
                documents.put("appointment-" + b.id, doc);
            }
        }
        return documents;
    }

    /** One entry for each booked appointment that the body's appointment_id list names (no documents are kept, so docs_indication is "0"). */
    synchronized StandInServer.Answer documentsIndication(StandInServer.Call call) {
        JsonArray answer = new JsonArray();
        for (JsonElement id : JsonParser.parseString(call.body).getAsJsonObject().getAsJsonArray("appointment_id")) {
            if (bookings.containsKey(id.getAsString())) {
                JsonObject messages = new JsonObject();
                messages.addProperty("code", "00");
                messages.addProperty("message", "");
                messages.addProperty("type", "I");
                JsonObject item = new JsonObject();
                item.add("appointment_id", id);
                item.addProperty("docs_indication", "0");
                item.add("messages", messages);
                answer.add(item);
            }
        }
        return new StandInServer.Answer(200, answer.toString());
    }
}
