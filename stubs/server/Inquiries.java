// Stand-in for the doctor-request (inquiries) service: each member's requests to the doctor from seed/inquiries.json, the member's doctors (GET webapi/mac/v1/members/{code}/{id}/inquiries/service_providers), new requests (POST webapi/mac/v1/members/{code}/{id}/inquiries), their details (GET webapi/mac/v2/members/{code}/{id}/inquiries/{request_id}/details) and the viewed mark (PATCH webapi/mac/v1/members/{code}/{id}/inquiries/{request_id}/viewed), kept in memory.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

public final class Inquiries {

    private final Members members;
    private final JsonObject seed;
    /** "code-id/request" of the requests the member has viewed. */
    private final Set<String> viewed = new HashSet<>();

    public Inquiries(Members members) throws IOException {
        this.members = members;
        seed = JsonParser.parseString(Portal.read("stubs/server/seed/inquiries.json")).getAsJsonObject();
    }

    public void register(StandInServer server) {
        server.on("GET", "webapi/mac/v1/members/(\\d+)/(\\d+)/inquiries/service_providers", this::serviceProviders);
        server.on("GET", "webapi/mac/v2/members/(\\d+)/(\\d+)/inquiries/(\\d+)/details", this::details);
        server.on("PATCH", "webapi/mac/v1/members/(\\d+)/(\\d+)/inquiries/(\\d+)/viewed", this::view);
        server.on("POST", "webapi/mac/v1/members/(\\d+)/(\\d+)/inquiries", this::create);
    }

    /** The member's request with that id, or null. */
    private JsonObject request(StandInServer.Call call) {
        JsonObject member = members.find(call.match.group(1), call.match.group(2));
        JsonElement list = member == null ? null : seed.get(Members.key(member));
        for (JsonElement e : list == null ? new com.google.gson.JsonArray() : list.getAsJsonArray()) {
            if (e.getAsJsonObject().get("request_id").getAsString().equals(call.match.group(3))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The member's family and connected doctors (seed "service_providers"); none when the seed lists none. */
    StandInServer.Answer serviceProviders(StandInServer.Call call) {
        JsonObject member = members.find(call.match.group(1), call.match.group(2));
        if (member == null) {
            return Members.noMember();
        }
        JsonElement doctors = seed.getAsJsonObject("service_providers").get(Members.key(member));
        return new StandInServer.Answer(200, doctors == null ? "{\"family_doctors\":[],\"connected_doctors\":[]}" : doctors.toString());
    }

    /** Keeps the sent request as the member's, under the next free request id, dated now unless the body dates it. */
    synchronized StandInServer.Answer create(StandInServer.Call call) {
        JsonObject member = members.find(call.match.group(1), call.match.group(2));
        if (member == null) {
            return Members.noMember();
        }
        int last = 0;
        for (java.util.Map.Entry<String, JsonElement> e : seed.entrySet()) {
            for (JsonElement r : e.getValue().isJsonArray() ? e.getValue().getAsJsonArray() : new com.google.gson.JsonArray()) {
                last = Math.max(last, r.getAsJsonObject().get("request_id").getAsInt());
            }
        }
        JsonObject request = JsonParser.parseString(call.body).getAsJsonObject();
        request.addProperty("request_id", last + 1);
        if (!request.has("creation_date")) {
            request.addProperty("creation_date", java.time.LocalDateTime.now().withNano(0).toString());
        }
        if (!seed.has(Members.key(member))) {
            seed.add(Members.key(member), new com.google.gson.JsonArray());
        }
        seed.getAsJsonArray(Members.key(member)).add(request);
        JsonObject answer = new JsonObject();
        answer.addProperty("request_id", last + 1);
        return new StandInServer.Answer(200, answer.toString());
    }

    /** The request with the member's fields; 404 when the member has no such request. */
    synchronized StandInServer.Answer details(StandInServer.Call call) {
        JsonObject request = request(call);
        if (request == null) {
            return new StandInServer.Answer(404, "{\"error\":\"no such request\"}");
        }
        JsonObject answer = request.deepCopy();
        answer.addProperty("member_id_code", call.match.group(1));
        answer.addProperty("member_id", call.match.group(2));
        return new StandInServer.Answer(200, answer.toString());
    }

    /** Marks the request viewed; is_success is false when it was viewed already or does not exist. */
    synchronized StandInServer.Answer view(StandInServer.Call call) {
        boolean first = request(call) != null && viewed.add(call.match.group(1) + "-" + call.match.group(2) + "/" + call.match.group(3));
        JsonObject answer = new JsonObject();
        answer.addProperty("is_success", first);
        return new StandInServer.Answer(200, answer.toString());
    }
}
