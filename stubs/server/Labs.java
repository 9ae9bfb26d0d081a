// Stand-in for the lab results service (GET webapi/mac/v2/members/{code}/{id}/results/labs, by request_id or test_id): made-up lab requests from seed/labs.json, one answer row a test, each row's range read against its result; the sync gateway stand-in lists the same requests as timeline documents.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Labs {

    private final Members members;
    private final Gateway gateway;
    /** Member "code-id" → his lab requests. */
    private final JsonObject seed;

    public Labs(Members members, Gateway gateway) throws IOException {
        this.members = members;
        this.gateway = gateway;
        this.seed = JsonParser.parseString(Portal.read("stubs/server/seed/labs.json")).getAsJsonObject();
    }

    public void register(StandInServer server) {
        server.on("GET", "webapi/mac/v2/members/(\\d+)/(\\d+)/results/labs", this::results);
    }

    private JsonArray requests(JsonObject member) {
        return seed.has(Members.key(member)) ? seed.getAsJsonArray(Members.key(member)) : new JsonArray();
    }

    /** The member's tests of the request_id, or of the test_id, given; all of them when neither is. */
    StandInServer.Answer results(StandInServer.Call call) {
        JsonObject member = members.find(call.match.group(1), call.match.group(2));
        StandInServer.Answer refused = members.refuse(call, gateway, member);
        if (refused != null) {
            return refused;
        }
        String requestId = call.query.get("request_id");
        String testId = call.query.get("test_id");
        JsonArray rows = new JsonArray();
        for (JsonElement r : requests(member)) {
            JsonObject request = r.getAsJsonObject();
            if (requestId != null && !requestId.equals(request.get("request_id").getAsString())) {
                continue;
            }
            for (JsonElement t : request.getAsJsonArray("tests")) {
                JsonObject test = t.getAsJsonObject();
                if (testId != null && !testId.equals(test.get("test_id").getAsString())) {
                    continue;
                }
                JsonObject row = test.deepCopy();
                row.addProperty("request_id", request.get("request_id").getAsString());
                row.addProperty("reque_stdate", request.get("request_date").getAsString());
                row.addProperty("lab_date", request.get("lab_date").getAsString());
                row.addProperty("request_status", request.get("request_status").getAsString());
                row.addProperty("doc_first_name", request.get("doc_first_name").getAsString());
                row.addProperty("doc_last_name", request.get("doc_last_name").getAsString());
                row.addProperty("doc_prof", request.get("doc_prof").getAsString());
                row.addProperty("lab_id", request.get("lab_id").getAsString());
                row.addProperty("test_type", 1);
                row.addProperty("is_full_test", "1");
                double result = test.get("result").getAsDouble();
                boolean outOfRange = result < test.get("min_lim").getAsDouble() || result > test.get("max_lim").getAsDouble();
                row.addProperty("is_messages", outOfRange ? "1" : "0");
                row.addProperty("is_graph", true);
                row.addProperty("is_vitek", false);
                rows.add(row);
            }
        }
        return new StandInServer.Answer(200, rows.toString());
    }

    /** The member's lab requests as timeline test result documents (doc type 3, category 1), by document id. */
    Map<String, JsonObject> timelineDocuments(JsonObject member) {
        Map<String, JsonObject> documents = new LinkedHashMap<>();
        for (JsonElement r : requests(member)) {
            JsonObject request = r.getAsJsonObject();
            JsonObject doc = new JsonObject();
            doc.addProperty("doc_type_id", 3);
            doc.addProperty("category_id", 1);
            doc.addProperty("category_name", "Lab tests");
            doc.addProperty("member_id", member.get("member_id").getAsString());
            doc.addProperty("member_id_code", member.get("member_id_code").getAsInt());
            doc.addProperty("request_id", request.get("request_id").getAsString());
            doc.addProperty("execute_date", request.get("request_date").getAsString());
            doc.addProperty("result_date", request.get("lab_date").getAsString());
            doc.addProperty("referrer_name", request.get("doc_first_name").getAsString() + " " + request.get("doc_last_name").getAsString());
            doc.addProperty("executing_institute", request.get("lab_name").getAsString());
            doc.addProperty("is_partial", !"3".equals(request.get("request_status").getAsString()));
            doc.addProperty("is_read", false);
            JsonArray procedures = new JsonArray();
            for (JsonElement t : request.getAsJsonArray("tests")) {
                JsonObject procedure = new JsonObject();
                procedure.addProperty("test_name", t.getAsJsonObject().get("group_name").getAsString());
                procedure.addProperty("test_id", t.getAsJsonObject().get("test_id").getAsString());
                procedures.add(procedure);
            }
            doc.add("procedures", procedures);
            documents.put("lab-" + Members.key(member) + "-" + request.get("request_id").getAsString(), doc);
        }
        return documents;
    }
}
