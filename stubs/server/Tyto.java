// Stand-in for the remote-exam partner's services: whether the service is active (POST webapi/mac/api/mac_tyto_opening/v1, from seed/tyto.json), and its accounts (seed accounts, then esbapi/mac/v1/providers/tyto/accounts: POST opens an account with its holder as first patient, PUT and PATCH .../{account}/patients add and remove a patient, GET .../patients lists them (204 when none), GET .../deeplink gives the partner app's link); accounts kept in memory.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Tyto {

    private static final String ACCOUNT = "esbapi/mac/v1/providers/tyto/accounts/([^/]+)/";

    private final Members members;
    private final JsonObject seed;
    /** Account technical id → (patient technical id → patient). */
    public final Map<String, Map<String, JsonObject>> accounts = new LinkedHashMap<>();

    public Tyto(Members members) throws IOException {
        this.members = members;
        seed = JsonParser.parseString(Portal.read("stubs/server/seed/tyto.json")).getAsJsonObject();
        for (Map.Entry<String, com.google.gson.JsonElement> account : seed.getAsJsonObject("accounts").entrySet()) {
            accounts.put(account.getKey(), new LinkedHashMap<>());
            for (com.google.gson.JsonElement patient : account.getValue().getAsJsonArray()) {
                JsonObject entry = patient(patient.getAsJsonObject(), patient.getAsJsonObject().get("technical_id").getAsString());
                accounts.get(account.getKey()).put(entry.get("technical_id").getAsString(), entry);
            }
        }
    }

    public void register(StandInServer server) {
        server.on("POST", "webapi/mac/api/mac_tyto_opening/v1", call -> {
            JsonObject answer = new JsonObject();
            answer.addProperty("is_mac_tyto_active", seed.get("service_active").getAsBoolean());
            return new StandInServer.Answer(200, answer.toString());
        });
        server.on("POST", "esbapi/mac/v1/providers/tyto/accounts", this::open);
        server.on("PUT", ACCOUNT + "patients", this::add);
        server.on("PATCH", ACCOUNT + "patients", this::remove);
        server.on("GET", ACCOUNT + "patients", this::patients);
        server.on("GET", ACCOUNT + "deeplink", this::deepLink);
    }

    private static StandInServer.Answer error(int status, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("error", message);
        return new StandInServer.Answer(status, answer.toString());
    }

    /** A patient of the member that the body names, under the given technical id, or null for no such member. */
    private JsonObject patient(JsonObject body, String technicalId) {
        if (!body.has("member_id") || body.get("member_id").isJsonNull()
                || members.find(body.get("member_id_code").getAsString(), body.get("member_id").getAsString()) == null) {
            return null;
        }
        JsonObject patient = new JsonObject();
        patient.addProperty("member_id", body.get("member_id").getAsString());
        patient.addProperty("member_id_code", body.get("member_id_code").getAsString());
        patient.addProperty("status", "active");
        patient.addProperty("technical_id", technicalId);
        patient.addProperty("tyto_entity", seed.get("entity").getAsString());
        return patient;
    }

    synchronized StandInServer.Answer open(StandInServer.Call call) {
        JsonObject body = JsonParser.parseString(call.body).getAsJsonObject();
        String account = body.get("account_technical_id").getAsString();
        JsonObject holder = patient(body, account);
        if (holder == null) {
            return Members.noMember();
        }
        if (accounts.containsKey(account)) {
            return error(409, "account exists");
        }
        accounts.put(account, new LinkedHashMap<>());
        accounts.get(account).put(account, holder);
        return new StandInServer.Answer(201, "{}");
    }

    synchronized StandInServer.Answer add(StandInServer.Call call) {
        Map<String, JsonObject> patients = accounts.get(call.match.group(1));
        JsonObject body = JsonParser.parseString(call.body).getAsJsonObject();
        JsonObject patient = patient(body, body.get("patient_technical_id").getAsString());
        if (patients == null || patient == null) {
            return patients == null ? error(404, "no such account") : Members.noMember();
        }
        patients.put(patient.get("technical_id").getAsString(), patient);
        return new StandInServer.Answer(200, "{}");
    }

    synchronized StandInServer.Answer remove(StandInServer.Call call) {
        Map<String, JsonObject> patients = accounts.get(call.match.group(1));
        String patient = JsonParser.parseString(call.body).getAsJsonObject().get("patient_technical_id").getAsString();
        if (patients == null || patients.remove(patient) == null) {
            return error(404, patients == null ? "no such account" : "no such patient");
        }
        return new StandInServer.Answer(200, "{}");
    }

    synchronized StandInServer.Answer patients(StandInServer.Call call) {
        Map<String, JsonObject> patients = accounts.get(call.match.group(1));
        if (patients == null || patients.isEmpty()) {
            return new StandInServer.Answer(204, "");
        }
        JsonArray list = new JsonArray();
        patients.values().forEach(list::add);
        JsonObject answer = new JsonObject();
        answer.add("patient", list);
        return new StandInServer.Answer(200, answer.toString());
    }

    synchronized StandInServer.Answer deepLink(StandInServer.Call call) {
        if (!accounts.containsKey(call.match.group(1))) {
            return error(404, "no such account");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("android_deeplink", seed.get("deeplink").getAsString() + call.match.group(1));
        return new StandInServer.Answer(200, answer.toString());
    }
}
