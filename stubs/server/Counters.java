// Stand-in for the portal's app-counters service (GET AppCounters): the signed-in member's unread doctor requests from seed/members.json, for the auth token that the Authorization header carries; AppCounters/jwt gives a member's session that token.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class Counters {

    private final Gateway gateway;

    public Counters(Gateway gateway) {
        this.gateway = gateway;
    }

    public void register(StandInServer server) {
        server.on("GET", "AppCounters", this::unread);
        server.on("GET", "AppCounters/jwt", this::jwt);
    }

    /** ?idCode=&idNumber=: the counters' JWT for that member, the auth token of her session (MATHKEN), as a JSON string. */
    StandInServer.Answer jwt(StandInServer.Call call) {
        String token = call.header("MATHKEN");
        Gateway.Session session = token == null ? null : gateway.byToken(token);
        if (session == null || !session.member.get("member_id").getAsString().equals(call.query.get("idNumber"))) {
            return new StandInServer.Answer(401, "{\"error\":\"token expired or unknown\"}");
        }
        return new StandInServer.Answer(200, "\"" + token + "\"");
    }

    /** The member's requests not read yet, each with the member's id and code; 401 for a missing or dead token. */
    StandInServer.Answer unread(StandInServer.Call call) {
        String token = call.header("Authorization");
        Gateway.Session session = token == null ? null : gateway.byToken(token);
        if (session == null) {
            return new StandInServer.Answer(401, "{\"error\":\"token expired or unknown\"}");
        }
        JsonArray answer = new JsonArray();
        for (JsonElement e : session.member.getAsJsonArray("doctor_requests")) {
            JsonObject request = e.getAsJsonObject();
            if (!request.get("is_read").getAsBoolean()) {
                JsonObject item = request.deepCopy();
                item.addProperty("member_id", session.member.get("member_id").getAsString());
                item.addProperty("member_id_code", session.member.get("member_id_code").getAsInt());
                answer.add(item);
            }
        }
        return new StandInServer.Answer(200, answer.toString());
    }
}
