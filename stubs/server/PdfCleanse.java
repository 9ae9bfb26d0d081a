// Stand-in for the PDF cleansing service (POST webapi/mac/v1/convert/pdf, body {base64, file_extension}): takes only a PDF, disarms its active content (JavaScript, open and additional actions, launches, embedded files) by renaming those names in place, so offsets stay valid, and answers {base64} of the result.
package server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.regex.Pattern;

public final class PdfCleanse {

    /** The names of a PDF's active content; each is disarmed by an "X" in its last letter. */
    private static final Pattern ACTIVE = Pattern.compile("/(JavaScript|JS|OpenAction|AA|Launch|EmbeddedFile)(?=[\\s/<>\\[\\]()])");

    public void register(StandInServer server) {
        server.on("POST", "webapi/mac/v1/convert/pdf", this::convert);
    }

    StandInServer.Answer convert(StandInServer.Call call) {
        JsonObject body = JsonParser.parseString(call.body).getAsJsonObject();
        if (!"pdf".equalsIgnoreCase(body.get("file_extension").getAsString())) {
            return new StandInServer.Answer(400, "{\"error\":\"only pdf is cleansed\"}");
        }
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(body.get("base64").getAsString());
        } catch (IllegalArgumentException e) {
            return new StandInServer.Answer(400, "{\"error\":\"base64 unreadable\"}");
        }
        String text = new String(bytes, StandardCharsets.ISO_8859_1);
        if (!text.startsWith("%PDF-")) {
            return new StandInServer.Answer(422, "{\"error\":\"not a pdf\"}");
        }
        String cleansed = ACTIVE.matcher(text).replaceAll(m -> "/" + m.group(1).substring(0, m.group(1).length() - 1) + "X");
        JsonObject answer = new JsonObject();
        answer.addProperty("base64", Base64.getEncoder().encodeToString(cleansed.getBytes(StandardCharsets.ISO_8859_1)));
        return new StandInServer.Answer(200, answer.toString());
    }
}
