// Stand-in for the patient-approval service (GET, PATCH, DELETE webapi/mac/v1/members/{code}/{id}/patient/approvals/{type}): each member's consents by type, kept in memory; none is given at the start.
package server;

import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Map;

public final class Approvals {

    private final Members members;
    /** "code-id/type" → {id, created, updated}. */
    private final Map<String, String[]> approvals = new HashMap<>();
    private int next;

    public Approvals(Members members) {
        this.members = members;
    }

    public void register(StandInServer server) {
        String path = "webapi/mac/v1/members/(\\d+)/(\\d+)/patient/approvals/(\\w+)";
        server.on("GET", path, this::fetch);
        server.on("PATCH", path, this::give);
        server.on("DELETE", path, this::withdraw);
    }

    /** "code-id/type" of the call's member, or null when there is no such member. */
    private String key(StandInServer.Call call) {
        JsonObject member = members.find(call.match.group(1), call.match.group(2));
        return member == null ? null : Members.key(member) + "/" + call.match.group(3);
    }

    /** The approval with is_success true, or empty fields and is_success false when none is given. */
    synchronized StandInServer.Answer fetch(StandInServer.Call call) {
        String key = key(call);
        if (key == null) {
            return Members.noMember();
        }
        String[] approval = approvals.getOrDefault(key, new String[] {"", "", ""});
        JsonObject answer = new JsonObject();
        answer.addProperty("patient_approval_id", approval[0]);
        answer.addProperty("creation_date", approval[1]);
        answer.addProperty("update_date", approval[2]);
        answer.addProperty("is_success", approvals.containsKey(key));
        return new StandInServer.Answer(200, answer.toString());
    }

    /** Gives the approval, or renews its update date when it is already given. */
    synchronized StandInServer.Answer give(StandInServer.Call call) {
        String key = key(call);
        if (key == null) {
            return Members.noMember();
        }
        String now = LocalDateTime.now().withNano(0).format(DateTimeFormatter.ISO_LOCAL_DATE_TIME);
        String[] approval = approvals.get(key);
        approvals.put(key, approval == null ? new String[] {String.valueOf(++next), now, now} : new String[] {approval[0], approval[1], now});
        return new StandInServer.Answer(204, null);
    }

    synchronized StandInServer.Answer withdraw(StandInServer.Call call) {
        String key = key(call);
        if (key == null) {
            return Members.noMember();
        }
        return approvals.remove(key) == null
                ? new StandInServer.Answer(404, "{\"error\":\"no such approval\"}")
                : new StandInServer.Answer(204, null);
    }
}
