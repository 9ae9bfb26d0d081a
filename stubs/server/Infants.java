// Stand-in for the ESB infant registration (GET esbapi/mac/v1/members/{code}/{id}/infants/eligibility, POST .../infants): the eligibility is worked out from the parent's member record (status, address, supplementary plan groups) and the infant id; a registered infant becomes a member in the parent's family.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;

public final class Infants {

    private static final String MEMBER = "esbapi/mac/v1/members/(\\d+)/(\\d+)/infants";

    private final Members members;
    private final Gateway gateway;

    public Infants(Members members, Gateway gateway) {
        this.members = members;
        this.gateway = gateway;
    }

    public void register(StandInServer server) {
        server.on("GET", MEMBER + "/eligibility", this::eligibility);
        server.on("POST", MEMBER, this::registerInfant);
    }

    /** The parent's active supplementary plan group (ins_status 1), or null. */
    static JsonObject plan(JsonObject parent) {
        for (JsonElement e : parent.getAsJsonArray("insurances_groups")) {
            JsonObject group = e.getAsJsonObject();
            if (group.has("ins_status") && group.get("ins_status").getAsInt() == 1) {
                return group;
            }
        }
        return null;
    }

    /** Whether the parent has a registered address (type "מ"), where the infant's card goes. */
    static boolean registeredAddress(JsonObject parent) {
        for (JsonElement e : parent.getAsJsonArray("addresses")) {
            if (e.getAsJsonObject().get("address_type").getAsString().equals("\u05de")) {
                return true;
            }
        }
        return false;
    }

    /** One {name, value, messages} entry; key names the name field ("field_name" or "name"). */
    static JsonObject item(String key, String name, String valueKey, String value) {
        JsonObject item = new JsonObject();
        item.addProperty(key, name);
        item.addProperty(valueKey, value);
        JsonObject messages = new JsonObject();
        messages.add("message", new JsonArray());
        item.add("messages", messages);
        return item;
    }

    /**
     * RegBasicEligibility "01" while the parent is an active member and the infant id is no member's yet,
     * else "03"; IsFAddressValid "0" (no fault) with a registered address; the plan and fund settings
     * "01" when the parent has an active plan, else "04".
     */
    synchronized StandInServer.Answer eligibility(StandInServer.Call call) {
        JsonObject parent = members.find(call.match.group(1), call.match.group(2));
        StandInServer.Answer refused = members.refuse(call, gateway, parent);
        if (refused != null) {
            return refused;
        }
        String infantId = call.query.getOrDefault("infant_id", "");
        String infantCode = call.query.getOrDefault("infant_id_code", "0");
        boolean free = infantId.matches("\\d+") && members.find(infantCode, infantId) == null;
        boolean eligible = free && parent.get("membership_status").getAsInt() == 1;
        JsonObject plan = plan(parent);
        String planType = plan == null ? "" : plan.get("ins_type_code").getAsString();
        JsonArray values = new JsonArray();
        values.add(item("field_name", "BtlRequired", "field_value", infantId.isEmpty() ? "1" : "0"));
        values.add(item("field_name", "RegBasicEligibility", "field_value", eligible ? "01" : "03"));
        values.add(item("field_name", "IsFAddressValid", "field_value", registeredAddress(parent) ? "0" : "1"));
        values.add(item("field_name", "ShabanEligibility", "field_value", plan == null ? "04" : "01"));
        values.add(item("field_name", "KerenMacEligibility", "field_value", plan == null ? "04" : "01"));
        values.add(item("field_name", "ShabanFromDOB", "field_value", plan == null ? "0" : "1"));
        JsonObject answer = new JsonObject();
        answer.addProperty("parent_id_code", parent.get("member_id_code").getAsString());
        answer.addProperty("parent_id", parent.get("member_id").getAsString());
        answer.addProperty("shaban_type_infant", planType);
        answer.addProperty("shaban_type_parent", planType);
        answer.addProperty("is_keren_obnetec", plan != null);
        answer.addProperty("is_ltc", plan != null && plan.has("ltc_code") && plan.get("ltc_code").getAsInt() > 0);
        JsonObject wrapper = new JsonObject();
        wrapper.add("value", values);
        answer.add("values", wrapper);
        return new StandInServer.Answer(200, answer.toString());
    }

    /** Makes the infant a member in the parent's family, with the chosen plan ("00": none) when the parent has one. */
    synchronized StandInServer.Answer registerInfant(StandInServer.Call call) {
        JsonObject parent = members.find(call.match.group(1), call.match.group(2));
        StandInServer.Answer refused = members.refuse(call, gateway, parent);
        if (refused != null) {
            return refused;
        }
        JsonObject body = JsonParser.parseString(call.body).getAsJsonObject();
        String infantCode = body.get("infant_id_code").getAsString();
        String infantId = body.get("infant_id").getAsString();
        if (!infantId.matches("\\d+") || members.find(infantCode, infantId) != null) {
            return new StandInServer.Answer(409, "{\"error\":\"infant already registered\"}");
        }
        LocalDate born = LocalDate.parse(body.get("date_of_birth").getAsString());
        if (born.isAfter(LocalDate.now())) {
            return new StandInServer.Answer(400, "{\"error\":\"date_of_birth in the future\"}");
        }
        JsonObject plan = plan(parent);
        String shaban = body.get("selected_shaban_id").getAsString();
        JsonArray groups = new JsonArray();
        if (plan != null && !shaban.equals("00")) {
            JsonObject group = new JsonObject();
            group.addProperty("ins_type_code", shaban);
            group.addProperty("ins_status", 1);
            group.addProperty("ins_start_date", (body.has("shaban_start_date") ? body.get("shaban_start_date").getAsString() : LocalDate.now().toString()) + "T00:00:00");
            groups.add(group);
        }
        JsonObject infant = parent.deepCopy();
        infant.addProperty("member_id_code", infantCode);
        infant.addProperty("member_id", Long.parseLong(infantId));
        infant.addProperty("f_name_hebrew", body.get("first_name").getAsString());
        infant.addProperty("l_name_hebrew", body.get("last_name").getAsString());
        infant.addProperty("f_name_english", "");
        infant.addProperty("l_name_english", "");
        infant.addProperty("sex", body.get("gender").getAsString());
        infant.addProperty("birth_date", born + "T00:00:00");
        infant.addProperty("email", "");
        infant.addProperty("member_technical_id", "T-" + infantId);
        infant.add("phones", new JsonArray());
        infant.add("identity", new JsonArray());
        infant.add("insurances_groups", groups);
        infant.add("family", new JsonArray());
        infant.add("doctor_requests", new JsonArray());
        infant.add("sign_in", JsonParser.parseString("{\"password\": \"\", \"digital_user\": false, \"kosher_phone\": false}"));
        members.add(infant, parent);
        JsonArray statuses = new JsonArray();
        statuses.add(item("name", "RegStatus", "value", "01"));
        statuses.add(item("name", "ShabanStatus", "value", groups.size() > 0 ? "01" : "04"));
        statuses.add(item("name", "KerenStatus", "value", plan != null && body.get("is_keren_selected").getAsBoolean() ? "01" : "04"));
        statuses.add(item("name", "MCardStatus", "value", registeredAddress(parent) ? "01" : "02"));
        JsonObject wrapper = new JsonObject();
        wrapper.add("status", statuses);
        JsonObject answer = new JsonObject();
        answer.addProperty("member_id", parent.get("member_id").getAsString());
        answer.addProperty("member_id_code", parent.get("member_id_code").getAsString());
        answer.addProperty("infant_id_code", infantCode);
        answer.addProperty("infant_id", infantId);
        answer.add("statuses", wrapper);
        return new StandInServer.Answer(200, answer.toString());
    }
}
