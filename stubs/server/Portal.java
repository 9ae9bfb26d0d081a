// Stand-in for the portal's content service (GET umbraco/api/bubbles/v1): the home bubbles the app ships (its bubbles asset) with the what's-new pages for the asking version, from seed/whats_new.json.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public final class Portal {

    private final JsonObject bubbles;
    private final JsonArray whatsNew;

    public Portal() throws IOException {
        bubbles = JsonParser.parseString(read("src/main/assets/bubbles/data.json")).getAsJsonObject();
        whatsNew = JsonParser.parseString(read("stubs/server/seed/whats_new.json")).getAsJsonArray();
    }

    public void register(StandInServer server) {
        server.on("GET", "umbraco/api/bubbles/v1", this::bubbles);
    }

    /** The bubbles, with the newest what's-new entry that the asking version has reached (none below the first). */
    StandInServer.Answer bubbles(StandInServer.Call call) {
        String version = call.query.get("app_version");
        if (version == null) {
            return new StandInServer.Answer(400, "{\"error\":\"app_version is required\"}");
        }
        JsonElement chosen = JsonNull.INSTANCE;
        for (JsonElement entry : whatsNew) {
            String since = entry.getAsJsonObject().get("since_version").getAsString();
            if (compare(version, since) >= 0 && (chosen.isJsonNull()
                    || compare(since, chosen.getAsJsonObject().get("since_version").getAsString()) > 0)) {
                chosen = entry;
            }
        }
        JsonObject answer = bubbles.deepCopy();
        answer.add("whats_new", chosen);
        return new StandInServer.Answer(200, answer.toString());
    }

    /** Compares dotted versions number by number: "1.10" is after "1.9". */
    static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? number(x[i]) : 0, q = i < y.length ? number(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    private static int number(String part) {
        String digits = part.replaceAll("\\D.*", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    static String read(String path) throws IOException {
        return new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
    }
}
