// Stand-in for the timeline sync gateway's sign-in calls (GET CouchBase/SyncGateway/Session, GET dal/api/v1/timeline/security/encryption_key/{code}/{id}): a sync session for the signed-in member, named in response headers, and one encryption key a member, made on first use. Replication itself is not served.
package server;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

public final class Sync {

    private static final SecureRandom RANDOM = new SecureRandom();

    private final Gateway gateway;
    private final Members members;
    /** Sync session id → the member ("code-id") it was made for. */
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, String> keys = new HashMap<>();

    public Sync(Gateway gateway, Members members) {
        this.gateway = gateway;
        this.members = members;
    }

    public void register(StandInServer server) {
        server.on("GET", "CouchBase/SyncGateway/Session", this::session);
        server.on("GET", "dal/api/v1/timeline/security/encryption_key/(\\d+)/(\\d+)", this::key);
    }

    /** The gateway session of the MATHKEN token, else of the DSID cookie, or null. */
    private Gateway.Session signedIn(StandInServer.Call call) {
        String token = call.header("MATHKEN");
        return token != null ? gateway.byToken(token) : gateway.fromCookies(call.header("Cookie"));
    }

    synchronized StandInServer.Answer session(StandInServer.Call call) {
        Gateway.Session session = signedIn(call);
        if (session == null) {
            return new StandInServer.Answer(401, "{\"error\":\"not signed in\"}");
        }
        String id = Gateway.random(20);
        String publicId = Gateway.random(20);
        sessions.put(id, Members.key(session.member));
        sessions.put(publicId, Members.key(session.member));
        return new StandInServer.Answer(200, null)
                .header("SyncGatewaySession_name", "SyncGatewaySession")
                .header("SyncGatewaySession_id", id)
                .header("SyncGatewaySession_public_name", "SyncGatewayPublicSession")
                .header("SyncGatewaySession_public_id", publicId);
    }

    /** The member's key (AES-256, Base64), for the member signed in or one of his family. */
    synchronized StandInServer.Answer key(StandInServer.Call call) {
        Gateway.Session session = signedIn(call);
        JsonObject member = members.find(call.match.group(1), call.match.group(2));
        if (session == null) {
            return new StandInServer.Answer(401, "{\"error\":\"not signed in\"}");
        }
        if (member == null || !Members.mayRead(session, member)) {
            return new StandInServer.Answer(403, "{\"error\":\"not this member's key\"}");
        }
        String key = keys.computeIfAbsent(Members.key(member), k -> {
            byte[] bytes = new byte[32];
            RANDOM.nextBytes(bytes);
            return Base64.getEncoder().encodeToString(bytes);
        });
        JsonObject answer = new JsonObject();
        answer.addProperty("key", key);
        return new StandInServer.Answer(200, answer.toString());
    }
}
