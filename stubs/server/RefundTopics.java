// Stand-in for the ESB refund-topics service (GET esbapi/mac/v1/refund_requests/topics): the topics a member may ask a refund for, each with its subjects, from seed/refund_topics.json; topics and subjects switched off there (is_active false) are left out of each answer.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

public final class RefundTopics {

    private final JsonArray seed;

    public RefundTopics() throws IOException {
        this.seed = JsonParser.parseString(Portal.read("stubs/server/seed/refund_topics.json")).getAsJsonArray();
    }

    public void register(StandInServer server) {
        server.on("GET", "esbapi/mac/v1/refund_requests/topics", call -> new StandInServer.Answer(200, active(seed).toString()));
    }

    /** The active entries, each active topic with only its active subjects. */
    private static JsonArray active(JsonArray entries) {
        JsonArray answer = new JsonArray();
        for (JsonElement e : entries) {
            JsonObject entry = e.getAsJsonObject();
            if (!entry.get("is_active").getAsBoolean()) {
                continue;
            }
            JsonObject copy = entry.deepCopy();
            if (entry.has("subjects")) {
                copy.add("subjects", active(entry.getAsJsonArray("subjects")));
            }
            answer.add(copy);
        }
        return answer;
    }
}
