// Stand-in for the ESB router content service (GET esbapi/mac/v1/contents/router/{route_code}): the question flow of each route code, from seed/router.json.
package server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

public final class Router {

    private final JsonObject flows;

    public Router() throws IOException {
        flows = JsonParser.parseString(Portal.read("stubs/server/seed/router.json")).getAsJsonObject();
    }

    public void register(StandInServer server) {
        server.on("GET", "esbapi/mac/v1/contents/router/(\\d+)", call -> flows.has(call.match.group(1))
                ? new StandInServer.Answer(200, flows.get(call.match.group(1)).toString())
                : new StandInServer.Answer(404, "{\"error\":\"no such route\"}"));
    }
}
