// Stand-in for the INFOSEC sign-in service and the gateway's SAML consumer: GET login, POST infosec/auth, GET infosec/otp/details, otp/generate, otp/validate, infosec/response, POST dana-na/auth/saml-consumer.cgi, GET infosec/token. Each step's jwt opens only the next step; SMS codes go to an outbox (printed) instead of a phone.
package server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Infosec {

    static final long GRANT_MS = 10 * 60_000L;
    static final long CODE_MS = 5 * 60_000L;
    static final int CODE_TRIES = 3;

    /** The step a jwt was issued by. */
    enum Stage { LOGIN, AUTH, DETAILS, OTP, VALIDATED }

    private static final class Grant {
        final Stage stage;
        final JsonObject member;
        /** Signed in with the password: the OTP steps are not needed. */
        final boolean strong;
        final long expires;

        Grant(Stage stage, JsonObject member, boolean strong, long expires) {
            this.stage = stage;
            this.member = member;
            this.strong = strong;
            this.expires = expires;
        }
    }

    private static final class Code {
        final String code;
        final long expires;
        int wrong;

        Code(String code, long expires) {
            this.code = code;
            this.expires = expires;
        }
    }

    private static final SecureRandom RANDOM = new SecureRandom();

    private final Members members;
    private final Gateway gateway;
    private final Map<String, Grant> grants = new HashMap<>();
    /** The latest code sent to each member ("code-id"). */
    private final Map<String, Code> codes = new HashMap<>();
    /** Issued SAML responses, each with its session's DSID and relay state; each is taken once. */
    private final Map<String, String[]> assertions = new HashMap<>();
    /** The SMS messages sent, as "phone: code". */
    public final List<String> outbox = new ArrayList<>();

    public Infosec(Members members, Gateway gateway) {
        this.members = members;
        this.gateway = gateway;
    }

    public void register(StandInServer server) {
        server.on("GET", "(.*/)?login", this::login);
        server.on("POST", "infosec/auth", this::auth);
        server.on("GET", "infosec/otp/details", this::details);
        server.on("GET", "infosec/otp/generate", this::generate);
        server.on("GET", "infosec/otp/validate", this::validate);
        server.on("GET", "infosec/response", this::response);
        server.on("POST", "dana-na/auth/saml-consumer\\.cgi", this::consume);
        server.on("GET", "infosec/token", this::token);
    }

    private long now() {
        return gateway.clock.getAsLong();
    }

    private synchronized String issue(Stage stage, JsonObject member, boolean strong) {
        String jwt = Gateway.random(24);
        grants.put(jwt, new Grant(stage, member, strong, now() + GRANT_MS));
        return jwt;
    }

    /** The live grant of the call's "Authorization: Bearer" jwt if it was issued by one of the stages, else null. */
    private synchronized Grant grant(StandInServer.Call call, Stage... stages) {
        String header = call.header("Authorization");
        Grant grant = header == null || !header.startsWith("Bearer ") ? null : grants.get(header.substring(7));
        return grant != null && now() < grant.expires && EnumSet.of(stages[0], stages).contains(grant.stage) ? grant : null;
    }

    private static StandInServer.Answer status(int status, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("status", status == 200 ? "OK" : "ERROR");
        body.addProperty("message", message);
        return new StandInServer.Answer(status, body.toString());
    }

    private static JsonObject jwtBody(String message, String jwt) {
        JsonObject body = new JsonObject();
        body.addProperty("status", "OK");
        body.addProperty("message", message);
        body.addProperty("jwt", jwt);
        return body;
    }

    private static StandInServer.Answer withJwt(String message, String jwt) {
        return new StandInServer.Answer(200, jwtBody(message, jwt).toString());
    }

    /** A jwt this service issued that has expired gets 400 with reason 40 (the app's auth client reads it as an expired token); any other refusal is 401. */
    private synchronized StandInServer.Answer denied(StandInServer.Call call) {
        String header = call.header("Authorization");
        Grant grant = header == null || !header.startsWith("Bearer ") ? null : grants.get(header.substring(7));
        if (grant != null && now() >= grant.expires) {
            return status(400, "jwt expired").header("reason", "40");
        }
        return status(401, "jwt missing or of another step");
    }

    /** The sign-in page: its "jwt" header opens infosec/auth. */
    StandInServer.Answer login(StandInServer.Call call) {
        return new StandInServer.Answer(200, null)
                .header("jwt", issue(Stage.LOGIN, null, false))
                .header("Set-Cookie", Gateway.cookie("DSSIGNIN", "url_default"))
                .header("Set-Cookie", Gateway.cookie("DSFirstAccess", String.valueOf(now() / 1000)));
    }

    /** {"id": "code-id", "password", "type"}: "weak" with the birth date (ddMMyyyy), "password" with the member's password. */
    StandInServer.Answer auth(StandInServer.Call call) {
        if (grant(call, Stage.LOGIN) == null) {
            return denied(call);
        }
        JsonObject body = JsonParser.parseString(call.body).getAsJsonObject();
        String type = body.get("type").getAsString();
        if (!type.equals("weak") && !type.equals("password")) {
            return status(400, "unknown type " + type);
        }
        JsonObject member = members.find(body.get("id").getAsString());
        String expected = member == null ? null : type.equals("weak")
                ? Members.birthDate(member).format(DateTimeFormatter.ofPattern("ddMMyyyy"))
                : Members.signIn(member).get("password").getAsString();
        if (expected == null || expected.isEmpty() || !expected.equals(body.get("password").getAsString())) {
            return status(401, "wrong id or password");
        }
        String jwt = issue(Stage.AUTH, member, type.equals("password"));
        return withJwt("authenticated", jwt).header("jwt", jwt);
    }

    StandInServer.Answer details(StandInServer.Call call) {
        Grant grant = grant(call, Stage.AUTH);
        if (grant == null) {
            return denied(call);
        }
        JsonObject details = new JsonObject();
        details.addProperty("phone", Members.mobilePhone(grant.member));
        details.addProperty("email", grant.member.get("email").getAsString());
        details.addProperty("isKosherPhone", Members.signIn(grant.member).get("kosher_phone").getAsBoolean());
        details.addProperty("allowedAge", Members.age(grant.member).getYears() >= 18);
        details.addProperty("digitalUser", Members.signIn(grant.member).get("digital_user").getAsBoolean());
        JsonObject body = jwtBody("details", issue(Stage.DETAILS, grant.member, grant.strong));
        body.add("details", details);
        return new StandInServer.Answer(200, body.toString());
    }

    /** Sends a new code by SMS (also again, with the jwt of an earlier send); a kosher or missing phone takes none. */
    StandInServer.Answer generate(StandInServer.Call call) {
        Grant grant = grant(call, Stage.DETAILS, Stage.OTP);
        if (grant == null) {
            return denied(call);
        }
        if (!"sms".equals(call.query.get("target"))) {
            return status(400, "unknown target");
        }
        String phone = Members.mobilePhone(grant.member);
        if (phone.isEmpty() || Members.signIn(grant.member).get("kosher_phone").getAsBoolean()) {
            return status(400, "SMS Target Invalid");
        }
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        synchronized (this) {
            codes.put(Members.key(grant.member), new Code(code, now() + CODE_MS));
            outbox.add(phone + ": " + code);
        }
        System.out.println("[stand-in SMS] to " + phone + ": sign-in code " + code);
        return withJwt("OTP sent", issue(Stage.OTP, grant.member, grant.strong));
    }

    /** ?otp=: the latest code sent; after three wrong tries or five minutes it is void and a new one must be asked for. */
    synchronized StandInServer.Answer validate(StandInServer.Call call) {
        Grant grant = grant(call, Stage.OTP);
        if (grant == null) {
            return denied(call);
        }
        String key = Members.key(grant.member);
        Code code = codes.get(key);
        if (code == null || now() >= code.expires) {
            codes.remove(key);
            return status(403, "code expired");
        }
        if (!code.code.equals(call.query.get("otp"))) {
            if (++code.wrong >= CODE_TRIES) {
                codes.remove(key);
                return status(403, "Too Many Retries");
            }
            return status(401, "wrong code");
        }
        codes.remove(key);
        return withJwt("validated", issue(Stage.VALIDATED, grant.member, true));
    }

    /** The SAML response for the gateway, after the code (or the password) was checked; the session it names waits for it. */
    StandInServer.Answer response(StandInServer.Call call) {
        Grant grant = grant(call, Stage.VALIDATED, Stage.AUTH);
        if (grant == null || !grant.strong) {
            return denied(call);
        }
        Gateway.Session session = gateway.open(grant.member, true);
        String ref = Gateway.random(8);
        String saml = Base64.getEncoder().encodeToString(("assertion " + ref + " for " + Members.key(grant.member))
                .getBytes(StandardCharsets.UTF_8));
        String relay = Gateway.random(8);
        synchronized (this) {
            assertions.put(saml, new String[] {session.dsid, relay});
        }
        JsonObject payload = new JsonObject();
        payload.addProperty("RelayState", relay);
        payload.addProperty("SAMLResponse", saml);
        JsonObject body = new JsonObject();
        body.addProperty("status", "OK");
        body.addProperty("method", "POST");
        body.addProperty("destination", "http://" + call.header("Host") + "/dana-na/auth/saml-consumer.cgi");
        body.add("payload", payload);
        return new StandInServer.Answer(200, body.toString())
                .header("Set-Cookie", Gateway.cookie("DSID", session.dsid))
                .header("Set-Cookie", Gateway.cookie("DSASSERTREF", ref));
    }

    /** Form SAMLResponse and RelayState: opens the session, and names the gateway's address (DanaInfo, port). */
    StandInServer.Answer consume(StandInServer.Call call) {
        Map<String, String> form = StandInServer.query(call.body);
        String[] assertion;
        synchronized (this) {
            assertion = assertions.remove(String.valueOf(form.get("SAMLResponse")));
        }
        if (assertion == null || !assertion[1].equals(form.get("RelayState"))) {
            return status(403, "unknown SAML response");
        }
        Gateway.Session session = gateway.activate(assertion[0]);
        String[] dana = Gateway.danaInfo(call).split(",Port=");
        JsonObject body = new JsonObject();
        body.addProperty("DanaInfo", dana[0].substring("DanaInfo=".length()));
        body.addProperty("Port", Integer.parseInt(dana[1]));
        body.addProperty("SSL", false);
        body.addProperty("SSO", "U");
        return new StandInServer.Answer(200, body.toString())
                .header("Set-Cookie", Gateway.cookie("DSID", session.dsid))
                .header("Set-Cookie", Gateway.cookie("DSFirstAccess", String.valueOf(session.firstAccess / 1000)));
    }

    /** A new auth token (a JSON string) for the session of the DSID cookie, else for the session signed in last; DSLastAccess carries the server time in seconds. */
    StandInServer.Answer token(StandInServer.Call call) {
        Gateway.Session session = gateway.fromCookies(call.header("Cookie"));
        if (session == null) {
            session = gateway.latest();
        }
        if (session == null) {
            return status(401, "no session");
        }
        return new StandInServer.Answer(200, "\"" + gateway.issueToken(session) + "\"")
                .header("Set-Cookie", Gateway.cookie("DSLastAccess", String.valueOf(now() / 1000)));
    }
}
