// Stand-in for the ESB members' documents service (POST esbapi/mac/v1/members/tutorials, POST .../members/{code}/{id}/approvals/generic, GET .../members/{code}/{id}/referrals), the English medical report (GET webapi/mac/v1/members/{code}/{id}/{app_code}/selpatdata: a PDF of the member's English name, birth date, diagnoses and approvals) and the PDF storage's path lookup of those documents (POST esbapi/mac/v1/infrastructures/pdf_storage/docs/path, paths "documents/{code}/{id}/{document id}"): each member's referrals, approvals and visits with tutorials from seed/documents.json, those in the asked date range; a document's file is a generated PDF of its record.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.Base64;

public final class Documents {

    private final Members members;
    private final Gateway gateway;
    /** "code-id" → {referrals, approvals, visits}. */
    private final JsonObject seed;

    public Documents(Members members, Gateway gateway) throws IOException {
        this.members = members;
        this.gateway = gateway;
        seed = JsonParser.parseString(Portal.read("stubs/server/seed/documents.json")).getAsJsonObject();
    }

    public void register(StandInServer server) {
        server.on("POST", "esbapi/mac/v1/members/tutorials", this::tutorials);
        server.on("POST", "esbapi/mac/v1/members/(\\d+)/(\\d+)/approvals/generic", call -> ofMember(call, "approvals", "approval_date",
                call.query.get("form_date_start"), call.query.get("form_date_end"), false));
        server.on("GET", "esbapi/mac/v1/members/(\\d+)/(\\d+)/referrals", call -> ofMember(call, "referrals", "referral_date",
                call.query.get("date_from"), call.query.get("date_to"), true));
        server.on("POST", "esbapi/mac/v1/infrastructures/pdf_storage/docs/path", this::file);
        server.on("GET", "webapi/mac/v1/members/(\\d+)/(\\d+)/(\\w+)/selpatdata", this::englishReport);
    }

    /** Whether a server date (yyyy-MM-dd...) lies within from and to (yyyy-MM-dd; a missing end is open). */
    private static boolean within(String date, String from, String to) {
        String day = date.substring(0, 10);
        return (from == null || from.isEmpty() || day.compareTo(from) >= 0) && (to == null || to.isEmpty() || day.compareTo(to) <= 0);
    }

    private static JsonArray between(JsonArray items, String dateKey, String from, String to) {
        JsonArray found = new JsonArray();
        for (JsonElement e : items) {
            JsonElement date = e.getAsJsonObject().get(dateKey);
            if (date != null && !date.isJsonNull() && within(date.getAsString(), from, to)) {
                found.add(e);
            }
        }
        return found;
    }

    /** The member's documents of one kind in the range; referrals come as {"referrals": {"referral": [...]}}. */
    private StandInServer.Answer ofMember(StandInServer.Call call, String kind, String dateKey, String from, String to, boolean wrapped) {
        JsonObject member = members.find(call.match.group(1), call.match.group(2));
        StandInServer.Answer refused = members.refuse(call, gateway, member);
        if (refused != null) {
            return refused;
        }
        JsonObject own = seed.getAsJsonObject(Members.key(member));
        JsonArray found = own == null ? new JsonArray() : between(own.getAsJsonArray(kind), dateKey, from, to);
        if (!wrapped) {
            return new StandInServer.Answer(200, found.toString());
        }
        JsonObject referrals = new JsonObject();
        referrals.add("referral", found);
        JsonObject answer = new JsonObject();
        answer.add("referrals", referrals);
        return new StandInServer.Answer(200, answer.toString());
    }

    /** One entry per asked member: his birth date and his visits (with their tutorials) between from_date and to_date. */
    private StandInServer.Answer tutorials(StandInServer.Call call) {
        JsonObject body = JsonParser.parseString(call.body).getAsJsonObject();
        String from = body.has("from_date") ? body.get("from_date").getAsString() : null;
        String to = body.has("to_date") ? body.get("to_date").getAsString() : null;
        JsonArray answer = new JsonArray();
        for (JsonElement e : body.getAsJsonArray("members")) {
            JsonObject asked = e.getAsJsonObject();
            JsonObject member = members.find(asked.get("member_id_code").getAsString(), asked.get("member_id").getAsString());
            StandInServer.Answer refused = members.refuse(call, gateway, member);
            if (refused != null) {
                return refused;
            }
            JsonObject own = seed.getAsJsonObject(Members.key(member));
            JsonObject item = new JsonObject();
            item.addProperty("birth_date", member.get("birth_date").getAsString());
            item.addProperty("member_id", member.get("member_id").getAsString());
            item.addProperty("member_id_code", member.get("member_id_code").getAsString());
            item.add("visits", own == null ? new JsonArray() : between(own.getAsJsonArray("visits"), "session_datetime", from, to));
            answer.add(item);
        }
        return new StandInServer.Answer(200, answer.toString());
    }

    /** Message "Success" with the report PDF, or an error message when the member has no English name. */
    private StandInServer.Answer englishReport(StandInServer.Call call) {
        JsonObject member = members.find(call.match.group(1), call.match.group(2));
        StandInServer.Answer refused = members.refuse(call, gateway, member);
        if (refused != null) {
            return refused;
        }
        JsonObject answer = new JsonObject();
        String first = member.get("f_name_english").getAsString();
        String last = member.get("l_name_english").getAsString();
        if (first.isEmpty() || last.isEmpty()) {
            answer.addProperty("Code", "1");
            answer.addProperty("Message", "Failure");
            answer.addProperty("ErrorMessage", "The member has no English name");
            return new StandInServer.Answer(200, answer.toString());
        }
        java.util.List<String> lines = new java.util.ArrayList<>();
        lines.add("Medical report");
        lines.add("Name: " + first + " " + last + ", id " + member.get("member_id").getAsString());
        lines.add("Born: " + Members.birthDate(member));
        JsonObject own = seed.getAsJsonObject(Members.key(member));
        if (own != null) {
            for (JsonElement e : own.getAsJsonArray("referrals")) {
                for (JsonElement d : e.getAsJsonObject().getAsJsonArray("diagnoses")) {
                    lines.add("Diagnosis: " + d.getAsJsonObject().get("DiagnosisName").getAsString() + " ("
                            + e.getAsJsonObject().get("referral_date").getAsString().substring(0, 10) + ")");
                }
            }
            for (JsonElement e : own.getAsJsonArray("approvals")) {
                lines.add("Approval: " + e.getAsJsonObject().get("approval_fields").getAsString() + " ("
                        + e.getAsJsonObject().get("approval_date").getAsString().substring(0, 10) + ")");
            }
        }
        answer.addProperty("Code", "0");
        answer.addProperty("Message", "Success");
        answer.addProperty("DocBase64", Base64.getEncoder().encodeToString(MemberServices.pdf(lines.toArray(new String[0]))));
        return new StandInServer.Answer(200, answer.toString());
    }

    /** The record whose pdf_link or tutorial url is this path, or null. */
    private static JsonObject document(JsonObject own, String path) {
        for (String kind : new String[] {"referrals", "approvals"}) {
            for (JsonElement e : own.getAsJsonArray(kind)) {
                JsonElement link = e.getAsJsonObject().get("pdf_link");
                if (link != null && !link.isJsonNull() && link.getAsString().equals(path)) {
                    return e.getAsJsonObject();
                }
            }
        }
        for (JsonElement visit : own.getAsJsonArray("visits")) {
            for (JsonElement e : visit.getAsJsonObject().getAsJsonArray("tutorials")) {
                JsonElement url = e.getAsJsonObject().get("url");
                if (url != null && !url.isJsonNull() && url.getAsString().equals(path)) {
                    JsonObject tutorial = e.getAsJsonObject().deepCopy();
                    tutorial.add("session_datetime", visit.getAsJsonObject().get("session_datetime"));
                    tutorial.add("practitioner_name", visit.getAsJsonObject().get("practitioner_name"));
                    return tutorial;
                }
            }
        }
        return null;
    }

    /** The stored file of a member's document, base64, as a PDF that lists the record's fields. */
    private StandInServer.Answer file(StandInServer.Call call) {
        String path = JsonParser.parseString(call.body).getAsJsonObject().get("path").getAsString();
        String[] parts = path.split("/");
        JsonObject member = parts.length == 4 && parts[0].equals("documents") ? members.find(parts[1], parts[2]) : null;
        if (member == null) {
            return new StandInServer.Answer(404, "{\"error\":\"no such document\"}");
        }
        StandInServer.Answer refused = members.refuse(call, gateway, member);
        if (refused != null) {
            return refused;
        }
        JsonObject own = seed.getAsJsonObject(Members.key(member));
        JsonObject document = own == null ? null : document(own, path);
        if (document == null) {
            return new StandInServer.Answer(404, "{\"error\":\"no such document\"}");
        }
        String[] lines = new String[document.size() + 2];
        lines[0] = "Document " + parts[3];
        lines[1] = "Member: " + member.get("f_name_english").getAsString() + " " + member.get("l_name_english").getAsString();
        int i = 2;
        for (String key : document.keySet()) {
            JsonElement value = document.get(key);
            lines[i++] = key + ": " + (value.isJsonPrimitive() ? value.getAsString() : value.toString());
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("base64", Base64.getEncoder().encodeToString(MemberServices.pdf(lines)));
        answer.addProperty("FileExtension", "pdf");
        answer.addProperty("type", "application/pdf");
        answer.addProperty("Date", document.has("referral_date") ? document.get("referral_date").getAsString()
                : document.has("approval_date") ? document.get("approval_date").getAsString() : document.get("session_datetime").getAsString());
        return new StandInServer.Answer(200, answer.toString());
    }
}
