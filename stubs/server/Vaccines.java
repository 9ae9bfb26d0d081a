// Stand-in for the vaccinations service (esbapi .../vaccinations/grouped and .../vaccinations, webapi .../vaccinations, esbapi .../vaccines/corona/certificate): each member's vaccination records from seed/vaccinations.json, grouped and counted per vaccine group, the age on each dose read from the member's birth date, the documents made as PDFs from the records.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Vaccines {

    private static final String MEMBER = "members/(\\d+)/(\\d+)/";

    private final Members members;
    private final Gateway gateway;
    /** records: member "code-id" → his vaccination records; recoveries: member "code-id" → the date he recovered from corona. */
    private final JsonObject seed;

    public Vaccines(Members members, Gateway gateway) throws IOException {
        this.members = members;
        this.gateway = gateway;
        this.seed = JsonParser.parseString(Portal.read("stubs/server/seed/vaccinations.json")).getAsJsonObject();
    }

    public void register(StandInServer server) {
        server.on("GET", "esbapi/mac/v1/" + MEMBER + "vaccinations/grouped", call -> answer(call, this::grouped));
        server.on("GET", "esbapi/mac/v1/" + MEMBER + "vaccinations", call -> answer(call, this::details));
        server.on("GET", "webapi/mac/v1/" + MEMBER + "vaccinations", call -> answer(call, this::document));
        server.on("GET", "esbapi/mac/v1/" + MEMBER + "vaccines/corona/certificate", call -> answer(call, this::certificate));
    }

    private interface Part {
        StandInServer.Answer answer(StandInServer.Call call, JsonObject member, List<JsonObject> records);
    }

    private StandInServer.Answer answer(StandInServer.Call call, Part part) {
        JsonObject member = members.find(call.match.group(1), call.match.group(2));
        StandInServer.Answer refused = members.refuse(call, gateway, member);
        if (refused != null) {
            return refused;
        }
        List<JsonObject> records = new ArrayList<>();
        if (seed.getAsJsonObject("records").has(Members.key(member))) {
            for (JsonElement e : seed.getAsJsonObject("records").getAsJsonArray(Members.key(member))) {
                records.add(e.getAsJsonObject());
            }
        }
        return part.answer(call, member, records);
    }

    /** One row a vaccine group: its dose count and its first and last dose dates. */
    private StandInServer.Answer grouped(StandInServer.Call call, JsonObject member, List<JsonObject> records) {
        Map<Integer, JsonObject> groups = new LinkedHashMap<>();
        for (JsonObject r : records) {
            String date = r.get("vaccination_date").getAsString();
            JsonObject g = groups.computeIfAbsent(r.get("vaccine_group_code").getAsInt(), code -> {
                JsonObject n = new JsonObject();
                n.addProperty("vaccine_group_code", code);
                n.addProperty("vaccine_group_name", r.get("vaccine_group_name").getAsString());
                n.addProperty("vaccinations_amount", 0);
                n.addProperty("first_date", date);
                n.addProperty("last_date", date);
                return n;
            });
            g.addProperty("vaccinations_amount", g.get("vaccinations_amount").getAsInt() + 1);
            if (date.compareTo(g.get("first_date").getAsString()) < 0) {
                g.addProperty("first_date", date);
            }
            if (date.compareTo(g.get("last_date").getAsString()) > 0) {
                g.addProperty("last_date", date);
            }
        }
        JsonArray rows = new JsonArray();
        groups.values().forEach(rows::add);
        return new StandInServer.Answer(200, rows.toString());
    }

    /** The group's records (vaccine_group_code), each with the age in years on its date, from birth_date or the member's own. */
    private StandInServer.Answer details(StandInServer.Call call, JsonObject member, List<JsonObject> records) {
        String group = call.query.get("vaccine_group_code");
        String birth = call.query.get("birth_date");
        LocalDate born = birth == null || birth.length() < 10 ? Members.birthDate(member) : LocalDate.parse(birth.substring(0, 10));
        JsonArray rows = new JsonArray();
        for (JsonObject r : records) {
            if (group != null && !group.equals(r.get("vaccine_group_code").getAsString())) {
                continue;
            }
            JsonObject row = r.deepCopy();
            row.remove("corona");
            LocalDate on = LocalDate.parse(r.get("vaccination_date").getAsString().substring(0, 10));
            row.addProperty("age_on_vaccination", Math.round(ChronoUnit.DAYS.between(born, on) / 365.25f * 10) / 10f);
            row.addProperty("is_remark", r.has("remark") ? 1 : 0);
            row.addProperty("is_link_document", 0);
            row.addProperty("is_reminder", 0);
            rows.add(row);
        }
        return new StandInServer.Answer(200, rows.toString());
    }

    private static List<String> lines(String title, JsonObject member, List<JsonObject> records, String group, boolean coronaOnly) {
        List<String> lines = new ArrayList<>();
        lines.add(title);
        lines.add(member.get("f_name_english").getAsString() + " " + member.get("l_name_english").getAsString() + ", ID " + member.get("member_id").getAsString());
        for (JsonObject r : records) {
            if ((group == null || group.equals(r.get("vaccine_group_code").getAsString())) && (!coronaOnly || r.has("corona"))) {
                lines.add(r.get("vaccination_date").getAsString().substring(0, 10) + "  " + r.get("vaccine_name").getAsString() + "  " + r.get("vaccine_serial_code").getAsString());
            }
        }
        return lines;
    }

    /** The group's vaccinations (vaccineCode) as a PDF document, Code 0; Code 1 with a message when the group has none. */
    private StandInServer.Answer document(StandInServer.Call call, JsonObject member, List<JsonObject> records) {
        List<String> lines = lines("Vaccinations", member, records, call.query.get("vaccineCode"), false);
        JsonObject answer = new JsonObject();
        answer.addProperty("Code", lines.size() > 2 ? 0 : 1);
        answer.addProperty("Message", lines.size() > 2 ? "" : "No vaccinations in this group");
        if (lines.size() > 2) {
            answer.addProperty("DocBase64", Base64.getEncoder().encodeToString(MemberServices.pdf(lines.toArray(new String[0]))));
        }
        return new StandInServer.Answer(200, answer.toString());
    }

    /** The corona certificate (type 3 the recovery approval, else the vaccination certificate) as a PDF; an empty file when the member has no such record. */
    private StandInServer.Answer certificate(StandInServer.Call call, JsonObject member, List<JsonObject> records) {
        List<String> lines;
        if ("3".equals(call.query.get("type"))) {
            JsonObject recoveries = seed.getAsJsonObject("recoveries");
            lines = lines("Corona recovery approval", member, List.of(), null, true);
            if (recoveries.has(Members.key(member))) {
                lines.add("Recovered on " + recoveries.get(Members.key(member)).getAsString());
            }
        } else {
            lines = lines("Corona vaccination certificate", member, records, null, true);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("file", lines.size() > 2 ? Base64.getEncoder().encodeToString(MemberServices.pdf(lines.toArray(new String[0]))) : "");
        return new StandInServer.Answer(200, answer.toString());
    }
}
