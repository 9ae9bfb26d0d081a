// Stand-in for the log intake (POST nifi/api/mac_odh/1.0/input/log/mobile.logrecord): keeps each posted log record, in the order received.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

public final class LogIntake {

    /** The records received so far. */
    public final List<JsonElement> records = new ArrayList<>();

    public void register(StandInServer server) {
        server.on("POST", "nifi/api/mac_odh/1.0/input/log/mobile\\.logrecord", this::take);
    }

    /** A JSON array of records: each is kept; anything else is refused. */
    synchronized StandInServer.Answer take(StandInServer.Call call) {
        JsonElement posted = JsonParser.parseString(call.body);
        if (!posted.isJsonArray()) {
            return new StandInServer.Answer(400, "{\"error\":\"a JSON array of log records is expected\"}");
        }
        posted.getAsJsonArray().forEach(records::add);
        return new StandInServer.Answer(200, "{\"received\":" + posted.getAsJsonArray().size() + "}");
    }
}
