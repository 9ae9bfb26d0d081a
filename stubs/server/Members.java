// Stand-in for the ESB member service (GET esbapi/mac/v1/members/{code}/{id} and .../family/offsprings): made-up members from seed/members.json, whose age is counted from the birth date; the sign-in parts check credentials and phones against the same records.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.time.LocalDate;
import java.time.Period;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Members {

    /** Keys of the seed records that the member service keeps to itself. */
    private static final String[] PRIVATE = {"family", "sign_in", "doctor_requests"};

    private final Map<String, JsonObject> members = new LinkedHashMap<>();

    public Members() throws IOException {
        for (JsonElement e : JsonParser.parseString(Portal.read("stubs/server/seed/members.json")).getAsJsonArray()) {
            JsonObject member = e.getAsJsonObject();
            members.put(key(member), member);
        }
    }

    public void register(StandInServer server, Gateway gateway) {
        server.on("GET", "esbapi/mac/v1/members/(\\d+)/(\\d+)", call -> member(call, gateway));
        server.on("GET", "esbapi/mac/v1/members/(\\d+)/(\\d+)/family/offsprings", call -> offsprings(call, gateway));
    }

    /** The member "code-id" (leading zeros of the id left out), or null. */
    public JsonObject find(String codeDashId) {
        int dash = codeDashId == null ? -1 : codeDashId.indexOf('-');
        return dash < 0 ? null : find(codeDashId.substring(0, dash), codeDashId.substring(dash + 1));
    }

    public JsonObject find(String code, String id) {
        return members.get(code + "-" + id.replaceFirst("^0+", ""));
    }

    /** The member, then each member of her family that the seed holds. */
    public java.util.List<JsonObject> withFamily(JsonObject member) {
        java.util.List<JsonObject> family = new java.util.ArrayList<>();
        family.add(member);
        if (member.has("family")) {
            for (JsonElement e : member.getAsJsonArray("family")) {
                JsonObject relative = find(e.getAsString());
                if (relative != null) {
                    family.add(relative);
                }
            }
        }
        return family;
    }

    /** The answer for a member code and id that no seed member has. */
    static StandInServer.Answer noMember() {
        return new StandInServer.Answer(404, "{\"error\":\"no such member\"}");
    }

    /** Adds a new member (a registered infant) and puts him in the parent's family. */
    synchronized void add(JsonObject member, JsonObject parent) {
        members.put(key(member), member);
        parent.getAsJsonArray("family").add(key(member));
    }

    static String key(JsonObject member) {
        return member.get("member_id_code").getAsString() + "-" + member.get("member_id").getAsString();
    }

    static LocalDate birthDate(JsonObject member) {
        return LocalDate.parse(member.get("birth_date").getAsString().substring(0, 10));
    }

    static Period age(JsonObject member) {
        return Period.between(birthDate(member), LocalDate.now());
    }

    /** The mobile number that SMS codes go to: 0, prefix and number of the phone of type "נ", or "". */
    static String mobilePhone(JsonObject member) {
        for (JsonElement e : member.getAsJsonArray("phones")) {
            JsonObject phone = e.getAsJsonObject();
            if (phone.get("phone_type").getAsString().equals("\u05e0")) {
                return "0" + phone.get("phone_prefix").getAsString() + phone.get("phone_no").getAsString();
            }
        }
        return "";
    }

    static JsonObject signIn(JsonObject member) {
        return member.getAsJsonObject("sign_in");
    }

    /**
     * Who may read a record: without a MATHKEN header anyone (the app's clients send none before
     * sign-in); with one, only the signed-in member for himself or his family, while the token lives.
     */
    StandInServer.Answer refuse(StandInServer.Call call, Gateway gateway, JsonObject member) {
        if (member == null) {
            return noMember();
        }
        String token = call.header("MATHKEN");
        if (token == null) {
            return null;
        }
        Gateway.Session session = gateway.byToken(token);
        if (session == null) {
            return new StandInServer.Answer(401, "{\"error\":\"token expired or unknown\"}");
        }
        if (!mayRead(session, member)) {
            return new StandInServer.Answer(403, "{\"error\":\"not this member's record\"}");
        }
        return null;
    }

    /** Whether the session's member is this member or has him in his family. */
    static boolean mayRead(Gateway.Session session, JsonObject member) {
        return key(session.member).equals(key(member)) || session.member.getAsJsonArray("family").contains(new JsonPrimitive(key(member)));
    }

    StandInServer.Answer member(StandInServer.Call call, Gateway gateway) {
        JsonObject member = find(call.match.group(1), call.match.group(2));
        StandInServer.Answer refused = refuse(call, gateway, member);
        if (refused != null) {
            return refused;
        }
        JsonObject answer = member.deepCopy();
        for (String key : PRIVATE) {
            answer.remove(key);
        }
        JsonObject age = new JsonObject();
        age.addProperty("years", age(member).getYears());
        answer.add("age", age);
        answer.addProperty("return_code", 0);
        return new StandInServer.Answer(200, answer.toString());
    }

    StandInServer.Answer offsprings(StandInServer.Call call, Gateway gateway) {
        JsonObject member = find(call.match.group(1), call.match.group(2));
        StandInServer.Answer refused = refuse(call, gateway, member);
        if (refused != null) {
            return refused;
        }
        JsonArray answer = new JsonArray();
        // The family list starts with the member, then the children (the app reads one entry as no children).
        JsonArray family = new JsonArray();
        family.add(call.match.group(1) + "-" + call.match.group(2));
        family.addAll(member.getAsJsonArray("family"));
        for (JsonElement e : family) {
            JsonObject child = find(e.getAsString());
            Period age = age(child);
            JsonObject ageRaw = new JsonObject();
            ageRaw.addProperty("years", age.getYears());
            ageRaw.addProperty("months", age.getMonths());
            ageRaw.addProperty("weeks", age.getDays() / 7);
            ageRaw.addProperty("days", age.getDays() % 7);
            JsonObject offspring = new JsonObject();
            offspring.addProperty("member_id_code", child.get("member_id_code").getAsInt());
            offspring.addProperty("member_id", child.get("member_id").getAsString());
            offspring.addProperty("first_name", child.get("f_name_hebrew").getAsString());
            offspring.addProperty("last_name", child.get("l_name_hebrew").getAsString());
            offspring.addProperty("birth_date", birthDate(child).toString());
            offspring.add("age", ageRaw);
            offspring.addProperty("sex_code", child.get("sex").getAsString());
            answer.add(offspring);
        }
        return new StandInServer.Answer(200, answer.toString());
    }
}
