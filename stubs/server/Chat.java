// Stand-in for the outside chat service of doctor requests (chat.api.ChatTicketApi: POST v1/chat/ticket; the chat page GET chat?token=): a ticket for the user the body names, kept in memory, and a plain page for it.
package server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class Chat {

    /** The user data of each ticket given out. */
    private final Map<String, JsonObject> tickets = new HashMap<>();

    public void register(StandInServer server) {
        server.on("POST", "v1/chat/ticket", this::ticket);
        server.on("GET", "chat", this::page);
    }

    /** A new ticket for the body's user; status 1 and no data when the body names no user (uniqueId). */
    synchronized StandInServer.Answer ticket(StandInServer.Call call) {
        JsonObject user = JsonParser.parseString(call.body).getAsJsonObject().getAsJsonObject("data");
        JsonObject answer = new JsonObject();
        answer.addProperty("response_time", java.time.LocalDateTime.now().withNano(0).toString());
        if (user == null || !user.has("uniqueId")) {
            answer.addProperty("status", 1);
            answer.addProperty("description", "no user");
            return new StandInServer.Answer(400, answer.toString());
        }
        String ticket = UUID.randomUUID().toString();
        tickets.put(ticket, user);
        answer.addProperty("status", 0);
        answer.addProperty("description", "OK");
        JsonObject data = new JsonObject();
        data.addProperty("encpryptedString", ticket);
        answer.add("data", data);
        return new StandInServer.Answer(200, answer.toString());
    }

    /** The chat page of a ticket's user; 401 for a ticket never given out. */
    synchronized StandInServer.Answer page(StandInServer.Call call) {
        JsonObject user = tickets.get(call.query.get("token"));
        if (user == null) {
            return new StandInServer.Answer(401, "<html><body>unknown ticket</body></html>");
        }
        return new StandInServer.Answer(200, "<html><body>" + (user.has("firstName") ? user.get("firstName").getAsString() : "") + " " + (user.has("lastName") ? user.get("lastName").getAsString() : "") + "</body></html>");
    }
}
