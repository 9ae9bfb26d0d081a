// Stand-in for the member push definitions: POST esbapi/mac/v1/extended_parameters/member_push_definitions (a device's "subscribed" or "deleted" push id for the member of MAC-EntityID) and GET webapi/mac/v1/members/{technical_id}/notification/push/{device_push_id} (that registration's status code), kept in memory.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.Map;

public final class Push {

    /** The push id of each member's registered device, by technical id. */
    private final Map<String, String> devices = new HashMap<>();

    public void register(StandInServer server) {
        server.on("POST", "esbapi/mac/v1/extended_parameters/member_push_definitions", this::definitions);
        server.on("GET", "webapi/mac/v1/members/([^/]+)/notification/push/([^/]+)", this::status);
    }

    /** Registers ("subscribed") or removes ("deleted") each device of the body for the member; a device has one member. */
    synchronized StandInServer.Answer definitions(StandInServer.Call call) {
        String member = call.header("MAC-EntityID");
        JsonObject definitions = JsonParser.parseString(call.body).getAsJsonObject().getAsJsonObject("memberPushDefinitions");
        if (member == null || definitions == null || !definitions.has("platforms")) {
            return new StandInServer.Answer(400, "{\"error\":\"MAC-EntityID and memberPushDefinitions.platforms are needed\"}");
        }
        for (JsonElement platform : definitions.getAsJsonArray("platforms")) {
            for (JsonElement e : platform.getAsJsonObject().getAsJsonArray("devices")) {
                JsonObject device = e.getAsJsonObject();
                String id = device.get("devicePushId").getAsString();
                String status = device.getAsJsonObject("pushStatus").get("status").getAsString();
                if ("subscribed".equals(status)) {
                    devices.values().remove(id);
                    devices.put(member, id);
                } else if ("deleted".equals(status)) {
                    devices.remove(member, id);
                } else {
                    return new StandInServer.Answer(400, "{\"error\":\"status is subscribed or deleted\"}");
                }
            }
        }
        return new StandInServer.Answer(200, "{}");
    }

    /** "100" this device is the member's, "01" the member has another, "10" the device is another member's, "11" neither. */
    synchronized StandInServer.Answer status(StandInServer.Call call) {
        String member = call.match.group(1);
        String device = call.match.group(2);
        String mine = devices.get(member);
        String code = device.equals(mine) ? "100" : mine != null ? "01" : devices.containsValue(device) ? "10" : "11";
        JsonObject answer = new JsonObject();
        answer.addProperty("statusRaw", code);
        answer.addProperty("devicePushId", device);
        answer.addProperty("entityId", member);
        answer.addProperty("platform", "android");
        return new StandInServer.Answer(200, answer.toString());
    }
}
