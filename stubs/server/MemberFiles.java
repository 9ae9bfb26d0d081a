// Stand-in for the ESB member files service (POST esbapi/mac/v1/members/files uploads files to a booked appointment, POST .../files/uploaded lists the asked appointments' files, PATCH .../files/description changes their descriptions, PATCH .../files deletes them): each appointment's files kept in memory, its entry made by the first upload; a file's content comes back under "path", from which the app previews it.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashMap;
import java.util.Map;

public final class MemberFiles {

    /** Files one appointment takes. */
    private static final int FILE_LIMIT = 5;

    private final Members members;
    private final Gateway gateway;
    private final Appointments appointments;
    /** Appointment id → (file id → {id, description, path, create_date, approval_status}). */
    private final Map<String, Map<String, JsonObject>> events = new LinkedHashMap<>();

    public MemberFiles(Members members, Gateway gateway, Appointments appointments) {
        this.members = members;
        this.gateway = gateway;
        this.appointments = appointments;
    }

    public void register(StandInServer server) {
        server.on("POST", "esbapi/mac/v1/members/files", this::upload);
        server.on("POST", "esbapi/mac/v1/members/files/uploaded", this::uploaded);
        server.on("PATCH", "esbapi/mac/v1/members/files/description", this::describe);
        server.on("PATCH", "esbapi/mac/v1/members/files", this::delete);
    }

    /** Null when the caller may touch the appointment's files, else the refusal. */
    private StandInServer.Answer refuse(StandInServer.Call call, String eventId) {
        Appointments.Booking booking = appointments.booking(eventId);
        return booking == null ? new StandInServer.Answer(404, "{\"error\":\"no such appointment\"}") : members.refuse(call, gateway, booking.member);
    }

    private static StandInServer.Answer noFile(String id) {
        return new StandInServer.Answer(404, "{\"error\":\"no such file " + id + "\"}");
    }

    synchronized StandInServer.Answer upload(StandInServer.Call call) {
        JsonObject body = JsonParser.parseString(call.body).getAsJsonObject();
        String eventId = body.get("event_id").getAsString();
        StandInServer.Answer refused = refuse(call, eventId);
        if (refused != null) {
            return refused;
        }
        if (members.find(body.get("member_id_code").getAsString(), body.get("member_id").getAsString()) != appointments.booking(eventId).member) {
            return new StandInServer.Answer(400, "{\"error\":\"not this member's appointment\"}");
        }
        Map<String, JsonObject> files = events.computeIfAbsent(eventId, k -> new LinkedHashMap<>());
        JsonArray added = body.getAsJsonArray("files");
        if (files.size() + added.size() > FILE_LIMIT) {
            return new StandInServer.Answer(400, "{\"error\":\"more than " + FILE_LIMIT + " files\"}");
        }
        String now = LocalDateTime.now().withNano(0).format(DateTimeFormatter.ISO_LOCAL_DATE_TIME);
        for (JsonElement e : added) {
            JsonObject given = e.getAsJsonObject();
            JsonObject file = new JsonObject();
            file.add("id", given.get("id"));
            file.addProperty("description", given.has("description") ? given.get("description").getAsString() : "");
            file.add("path", given.get("content"));
            file.addProperty("create_date", now);
            file.addProperty("approval_status", 0);
            files.put(given.get("id").getAsString(), file);
        }
        return new StandInServer.Answer(204, null);
    }

    /** The asked appointments that have files (or had them) with their files; the others are left out. */
    synchronized StandInServer.Answer uploaded(StandInServer.Call call) {
        JsonArray found = new JsonArray();
        for (JsonElement e : JsonParser.parseString(call.body).getAsJsonObject().getAsJsonArray("events")) {
            StandInServer.Answer refused = refuse(call, e.getAsString());
            if (refused != null) {
                return refused;
            }
            if (events.containsKey(e.getAsString())) {
                JsonObject event = new JsonObject();
                event.add("event_id", e);
                JsonArray files = new JsonArray();
                events.get(e.getAsString()).values().forEach(files::add);
                event.add("files", files);
                found.add(event);
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("file_limit", FILE_LIMIT);
        answer.add("events", found);
        return new StandInServer.Answer(200, answer.toString());
    }

    synchronized StandInServer.Answer describe(StandInServer.Call call) {
        JsonObject body = JsonParser.parseString(call.body).getAsJsonObject();
        String eventId = body.get("event_id").getAsString();
        StandInServer.Answer refused = refuse(call, eventId);
        if (refused != null) {
            return refused;
        }
        Map<String, JsonObject> files = events.getOrDefault(eventId, new LinkedHashMap<>());
        for (JsonElement e : body.getAsJsonArray("files")) {
            JsonObject file = files.get(e.getAsJsonObject().get("id").getAsString());
            if (file == null) {
                return noFile(e.getAsJsonObject().get("id").getAsString());
            }
            file.add("description", e.getAsJsonObject().get("description"));
        }
        return new StandInServer.Answer(204, null);
    }

    /** Deletes the listed files, or all the appointment's files when none is listed. */
    synchronized StandInServer.Answer delete(StandInServer.Call call) {
        JsonObject body = JsonParser.parseString(call.body).getAsJsonObject();
        String eventId = body.get("event_id").getAsString();
        StandInServer.Answer refused = refuse(call, eventId);
        if (refused != null) {
            return refused;
        }
        Map<String, JsonObject> files = events.getOrDefault(eventId, new LinkedHashMap<>());
        if (!body.has("files")) {
            files.clear();
            return new StandInServer.Answer(204, null);
        }
        for (JsonElement e : body.getAsJsonArray("files")) {
            if (files.remove(e.getAsString()) == null) {
                return noFile(e.getAsString());
            }
        }
        return new StandInServer.Answer(204, null);
    }
}
