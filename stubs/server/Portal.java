// Stand-in for the portal's content service (GET umbraco/api/bubbles/v1): the home bubbles the app ships (its bubbles asset) with the what's-new pages for the asking version, from seed/whats_new.json; and POST umbraco/api/red_opening: whether the urgent-care service is open now, from the weekly hours in seed/red_opening.json; GET umbraco/api/media_videos/v1: a category's videos from seed/videos.json; GET umbraco/api/configuration/v1: the app's configuration (raw server form) from seed/configuration.json, which a test may change (configuration) or take away (an error answer, as without the seed file).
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
    private final JsonObject redOpening;
    private final JsonObject videos;
    /** The configuration that the portal answers; null answers an error. */
    public JsonObject configuration;

    public Portal() throws IOException {
        bubbles = JsonParser.parseString(read("src/main/assets/bubbles/data.json")).getAsJsonObject();
        whatsNew = JsonParser.parseString(read("stubs/server/seed/whats_new.json")).getAsJsonArray();
        redOpening = JsonParser.parseString(read("stubs/server/seed/red_opening.json")).getAsJsonObject();
        videos = JsonParser.parseString(read("stubs/server/seed/videos.json")).getAsJsonObject();
        // Without its seed file the portal answers the configuration with an error (the portal down).
        configuration = Files.exists(Paths.get("stubs/server/seed/configuration.json"))
                ? JsonParser.parseString(read("stubs/server/seed/configuration.json")).getAsJsonObject() : null;
    }

    public void register(StandInServer server) {
        server.on("GET", "umbraco/api/bubbles/v1", this::bubbles);
        server.on("POST", "umbraco/api/red_opening", call -> redOpening(java.time.ZonedDateTime.now(
                java.time.ZoneId.of(redOpening.get("zone").getAsString()))));
        server.on("GET", "umbraco/api/media_videos/v1", call -> videos.has(call.query.get("category_id"))
                ? new StandInServer.Answer(200, videos.get(call.query.get("category_id")).toString())
                : new StandInServer.Answer(404, "{\"error\":\"no such category\"}"));
        server.on("GET", "umbraco/api/configuration/v1", call -> configuration == null
                ? new StandInServer.Answer(503, "{\"error\":\"configuration unavailable\"}")
                : new StandInServer.Answer(200, configuration.toString()));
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

    /**
     * Open when now falls in today's hours; otherwise the start of the next opening within a week
     * (local time, the app's ISO pattern). The weekend flag tells whether today is a weekend day.
     */
    StandInServer.Answer redOpening(java.time.ZonedDateTime now) {
        JsonObject hours = redOpening.getAsJsonObject("hours");
        JsonObject answer = new JsonObject();
        JsonArray today = hours.getAsJsonArray(now.getDayOfWeek().name());
        java.time.LocalTime time = now.toLocalTime();
        answer.addProperty("is_mac_red_active", today != null && !time.isBefore(java.time.LocalTime.parse(today.get(0).getAsString()))
                && time.isBefore(java.time.LocalTime.parse(today.get(1).getAsString())));
        answer.add("next_activity_time", JsonNull.INSTANCE);
        for (int day = 0; day <= 7 && !answer.get("is_mac_red_active").getAsBoolean(); day++) {
            JsonArray open = hours.getAsJsonArray(now.plusDays(day).getDayOfWeek().name());
            java.time.LocalDateTime start = open == null ? null
                    : now.toLocalDate().plusDays(day).atTime(java.time.LocalTime.parse(open.get(0).getAsString()));
            if (start != null && start.isAfter(now.toLocalDateTime())) {
                answer.addProperty("next_activity_time", java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss").format(start));
                break;
            }
        }
        answer.addProperty("is_mac_red_weekend", redOpening.getAsJsonArray("weekend").contains(
                new com.google.gson.JsonPrimitive(now.getDayOfWeek().name())));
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
