// Stand-in for the short-link service (GET {shortPath} on the short-link host, as DeepLinkApi calls it): each short code's full deep link from seed/short_links.json, with the short link's own query added to it.
package server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.Map;

public final class ShortLinks {

    private final JsonObject links;

    public ShortLinks() throws IOException {
        links = JsonParser.parseString(Portal.read("stubs/server/seed/short_links.json")).getAsJsonObject();
    }

    /** A single path segment; registered last, so every other part's path is matched first. */
    public void register(StandInServer server) {
        server.on("GET", "([A-Za-z0-9_-]+)", this::resolve);
    }

    /** {url, error}: the full link, or no url and an error for a code that was never given out. */
    StandInServer.Answer resolve(StandInServer.Call call) {
        JsonObject answer = new JsonObject();
        if (!links.has(call.match.group(1))) {
            answer.add("url", null);
            answer.addProperty("error", "no such short link: " + call.match.group(1));
            return new StandInServer.Answer(404, answer.toString());
        }
        StringBuilder url = new StringBuilder(links.get(call.match.group(1)).getAsString());
        for (Map.Entry<String, String> param : call.query.entrySet()) {
            url.append(url.indexOf("?") < 0 ? '?' : '&').append(param.getKey()).append('=').append(param.getValue());
        }
        answer.addProperty("url", url.toString());
        answer.add("error", null);
        return new StandInServer.Answer(200, answer.toString());
    }
}
