// Stand-in for the ESB obligations service (esbapi/mac/v1 members' obligations and referrals, treatment code, field and place searches, preferred and exchangeable providers, referral drafts): catalogue and first obligations from seed/obligations.json; provider exchanges kept in memory.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class Obligations {

    private static final String MEMBER = "esbapi/mac/v1/members/([^/]+)/obligations";
    /** One obligation of the member that the path names by code and id. */
    private static final String OBLIGATION = "esbapi/mac/v1/members/(\\d+)/(\\d+)/obligations/(\\w+)";

    private final Members members;
    private final JsonObject seed;
    private final List<JsonObject> obligations = new ArrayList<>();
    private int next = 6000;

    public Obligations(Members members) throws IOException {
        this.members = members;
        seed = JsonParser.parseString(Portal.read("stubs/server/seed/obligations.json")).getAsJsonObject();
        for (JsonElement e : seed.getAsJsonArray("obligations")) {
            obligations.add(e.getAsJsonObject().deepCopy());
        }
    }

    public void register(StandInServer server) {
        server.on("GET", MEMBER, this::list);
        server.on("GET", OBLIGATION + "/preferred_edit_providers", this::preferredEdit);
        server.on("POST", "esbapi/mac/v1/obligations/treatment_codes", call -> search(call, seed.getAsJsonArray("treatments")));
        server.on("POST", "esbapi/mac/v1/obligations/treatment_fields", call -> search(call, seed.getAsJsonArray("fields")));
        server.on("POST", "esbapi/mac/v1/obligations/treatment_places", call -> search(call, places()));
        server.on("POST", OBLIGATION + "/exchange_provider", this::exchange);
        server.on("GET", MEMBER + "/groups/([^/]+)/draft", this::draft);
        server.on("POST", MEMBER + "/(\\w+)/preferred_providers", this::preferred);
    }

    private static StandInServer.Answer error(int status, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("error", message);
        return new StandInServer.Answer(status, answer.toString());
    }

    /** The member key that the path names as "code-id" or as a plain id, or null. */
    private String member(String id) {
        JsonObject member = id.contains("-") ? members.find(id) : null;
        for (String code : new String[] {"1", "2", "3"}) {
            member = member != null ? member : members.find(code, id);
        }
        return member == null ? null : Members.key(member);
    }

    private JsonObject treatment(String code) {
        for (JsonElement e : seed.getAsJsonArray("treatments")) {
            if (e.getAsJsonObject().get("cpt_code").getAsString().equals(code)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject institute(int code) {
        for (JsonElement e : seed.getAsJsonArray("institutes")) {
            if (e.getAsJsonObject().get("code").getAsInt() == code) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The institutes that give any of the treatments, as {code, name, mandatory_obligation}. */
    private JsonArray giving(JsonArray treatments) {
        JsonArray list = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("institutes")) {
            JsonObject institute = e.getAsJsonObject();
            for (JsonElement t : treatments) {
                if (institute.getAsJsonArray("treatments").contains(t)) {
                    JsonObject item = new JsonObject();
                    item.add("code", institute.get("code"));
                    item.add("name", institute.get("name"));
                    item.add("mandatory_obligation", institute.get("mandatory_obligation"));
                    list.add(item);
                    break;
                }
            }
        }
        return list;
    }

    private JsonArray places() {
        JsonArray list = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("institutes")) {
            JsonObject place = new JsonObject();
            place.addProperty("provider_scope", "1");
            place.add("hebrew_text", e.getAsJsonObject().get("name"));
            place.addProperty("provider_code", e.getAsJsonObject().get("code").getAsString());
            place.add("provider_type", e.getAsJsonObject().get("place_type"));
            list.add(place);
        }
        return list;
    }

    /** The member's own obligation, or null. */
    private synchronized JsonObject obligation(String member, String number) {
        for (JsonObject o : obligations) {
            if (o.get("member").getAsString().equals(member) && o.get("obligation_number").getAsString().equals(number)) {
                return o;
            }
        }
        return null;
    }

    /** The member's obligations whose referral is from from_year on. */
    synchronized StandInServer.Answer list(StandInServer.Call call) {
        String member = member(call.match.group(1));
        if (member == null) {
            return Members.noMember();
        }
        String fromYear = call.query.getOrDefault("from_year", "");
        JsonArray list = new JsonArray();
        for (JsonObject o : obligations) {
            if (o.get("member").getAsString().equals(member)
                    && (fromYear.isEmpty() || o.get("referral_date").getAsString().substring(0, 4).compareTo(fromYear) >= 0)) {
                JsonObject item = new JsonObject();
                for (String key : new String[] {"obligation_number", "referral_date", "referral_number", "practitioner_id", "practitioner_name", "service_type", "urgency", "treatment_date"}) {
                    item.add(key, o.get(key));
                }
                JsonObject institute = institute(o.get("institute").getAsInt());
                item.add("destination", institute.get("name"));
                JsonArray treatments = new JsonArray();
                for (JsonElement t : o.getAsJsonArray("treatments")) {
                    JsonObject treatment = new JsonObject();
                    treatment.add("treatment_code", t);
                    treatment.add("treatment_description", treatment(t.getAsString()).get("hebrew_text"));
                    treatments.add(treatment);
                }
                item.add("treatments", treatments);
                list.add(item);
            }
        }
        return new StandInServer.Answer(200, list.toString());
    }

    /** The obligation's institute, and the other institutes that give all its treatments. */
    synchronized StandInServer.Answer preferredEdit(StandInServer.Call call) {
        String member = member(call.match.group(1) + "-" + call.match.group(2));
        JsonObject o = member == null ? null : obligation(member, call.match.group(3));
        if (o == null) {
            return error(404, "no such obligation");
        }
        JsonObject institute = institute(o.get("institute").getAsInt());
        JsonArray current = new JsonArray();
        JsonObject item = new JsonObject();
        item.add("code", institute.get("code"));
        item.add("name", institute.get("name"));
        current.add(item);
        JsonArray possible = new JsonArray();
        for (JsonElement e : giving(o.getAsJsonArray("treatments"))) {
            if (!e.getAsJsonObject().get("code").equals(institute.get("code")) && gives(e.getAsJsonObject().get("code").getAsInt(), o)) {
                possible.add(e);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("possible_institutes", possible);
        answer.add("current_institutes", current);
        return new StandInServer.Answer(200, answer.toString());
    }

    /** Whether the institute gives every treatment of the obligation. */
    private boolean gives(int code, JsonObject o) {
        JsonObject institute = institute(code);
        boolean gives = institute != null;
        for (JsonElement t : o.getAsJsonArray("treatments")) {
            gives &= institute != null && institute.getAsJsonArray("treatments").contains(t);
        }
        return gives;
    }

    /**
     * The entries whose text holds the query or whose first value starts with it, at most display_result of them; "page" is
     * not used, as the app puts the member id there (ObligationsRepository).
     */
    StandInServer.Answer search(StandInServer.Call call, JsonArray all) {
        JsonObject body = JsonParser.parseString(call.body).getAsJsonObject();
        int size = body.has("display_result") ? Math.max(1, body.get("display_result").getAsInt()) : all.size() + 1;
        String query = call.query.getOrDefault("query", "").trim();
        JsonArray found = new JsonArray();
        for (JsonElement e : all) {
            JsonObject entry = e.getAsJsonObject();
            String first = entry.entrySet().iterator().next().getValue().getAsString();
            if (entry.get("hebrew_text").getAsString().contains(query) || first.startsWith(query)) {
                found.add(entry);
            }
        }
        if (found.isEmpty()) {
            return new StandInServer.Answer(204, null);
        }
        JsonArray results = new JsonArray();
        for (int i = 0; i < Math.min(found.size(), size); i++) {
            results.add(found.get(i));
        }
        JsonObject answer = new JsonObject();
        answer.add("results", results);
        answer.addProperty("results_count", found.size());
        return new StandInServer.Answer(200, answer.toString());
    }

    /** Moves the obligation to another institute that gives its treatments; the moved obligation gets a new number. */
    synchronized StandInServer.Answer exchange(StandInServer.Call call) {
        String member = member(call.match.group(1) + "-" + call.match.group(2));
        JsonObject o = member == null ? null : obligation(member, call.match.group(3));
        if (o == null) {
            return error(404, "no such obligation");
        }
        JsonObject body = JsonParser.parseString(call.body).getAsJsonObject();
        JsonObject institute = body.has("service_provider_code") && !body.get("service_provider_code").isJsonNull()
                ? institute(body.get("service_provider_code").getAsInt()) : null;
        JsonObject answer = new JsonObject();
        if (institute == null || !gives(institute.get("code").getAsInt(), o) || institute.get("code").getAsInt() == o.get("institute").getAsInt()) {
            JsonObject messages = new JsonObject();
            messages.addProperty("code", "1");
            messages.addProperty("type", "E");
            messages.addProperty("message", "this provider cannot take over the obligation");
            answer.add("messages", messages);
            return new StandInServer.Answer(200, answer.toString());
        }
        o.add("institute", institute.get("code"));
        o.add("treatment_date", body.get("treatment_date"));
        o.addProperty("obligation_number", String.valueOf(++next));
        answer.addProperty("obligation_number_new", next);
        return new StandInServer.Answer(200, answer.toString());
    }

    /** The draft text of a referral group: each of its treatments with the institute it goes to. */
    synchronized StandInServer.Answer draft(StandInServer.Call call) {
        String member = member(call.match.group(1));
        if (member == null) {
            return Members.noMember();
        }
        StringBuilder text = new StringBuilder();
        for (JsonObject o : obligations) {
            if (o.get("member").getAsString().equals(member) && o.get("group").getAsString().equals(call.match.group(2))) {
                for (JsonElement t : o.getAsJsonArray("treatments")) {
                    text.append(text.length() == 0 ? "" : "\n").append(treatment(t.getAsString()).get("hebrew_text").getAsString())
                            .append(" - ").append(institute(o.get("institute").getAsInt()).get("name").getAsString());
                }
            }
        }
        if (text.length() == 0) {
            return error(404, "no such group");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("description", text.toString());
        return new StandInServer.Answer(200, answer.toString());
    }

    /** The institutes that give the obligation's treatments, or the alternative treatments the body names. */
    synchronized StandInServer.Answer preferred(StandInServer.Call call) {
        String member = member(call.match.group(1));
        JsonObject o = member == null ? null : obligation(member, call.match.group(2));
        if (o == null) {
            return error(404, "no such obligation");
        }
        JsonObject body = JsonParser.parseString(call.body).getAsJsonObject();
        JsonArray treatments = body.has("alternative_treatments") && !body.getAsJsonArray("alternative_treatments").isEmpty()
                ? body.getAsJsonArray("alternative_treatments") : o.getAsJsonArray("treatments");
        JsonObject answer = new JsonObject();
        answer.add("institutes", giving(treatments));
        return new StandInServer.Answer(200, answer.toString());
    }
}
