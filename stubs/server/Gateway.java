// Stand-in for the SSL-VPN gateway in front of the app's servers: the weak sign-in pages (ID and birth date), the sessions that sign-ins open (DSID cookies), their auth tokens and logout; sessions lapse when idle.
package server;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Map;
import java.util.function.LongSupplier;

public final class Gateway {

    static final long SESSION_MS = 20 * 60_000L;
    static final long TOKEN_MS = 15 * 60_000L;
    static final String WELCOME = "/dana-na/auth/url_default/welcome.cgi";
    static final String WEAK_LOGIN = "/dana-na/auth/url_36/login.cgi";
    static final String LAUNCH = "/dana-na/auth/url_36/launch.cgi";

    /** A signed-in member's session; it is active once its sign-in is complete. */
    public static final class Session {
        public final String dsid;
        public final JsonObject member;
        public final boolean strong;
        public final long firstAccess;
        boolean active;
        long lastAccess;
        String token;
        long tokenExpires;

        Session(String dsid, JsonObject member, boolean strong, long now) {
            this.dsid = dsid;
            this.member = member;
            this.strong = strong;
            this.firstAccess = now;
            this.lastAccess = now;
        }
    }

    private static final SecureRandom RANDOM = new SecureRandom();

    private final Members members;
    private final Map<String, Session> sessions = new HashMap<>();
    private Session latest;
    /** The time in milliseconds; a test may move it on. */
    public LongSupplier clock = System::currentTimeMillis;

    public Gateway(Members members) {
        this.members = members;
    }

    public void register(StandInServer server) {
        server.on("GET", "dana-na/auth/url_default/welcome\\.cgi", this::welcome);
        server.on("POST", "dana-na/auth/url_36/login\\.cgi", this::weakLogin);
        server.on("GET", "dana-na/auth/url_36/launch\\.cgi", this::launch);
        server.on("GET", "dana-na/auth/logout\\.cgi", this::logout);
    }

    static String random(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) {
            s.append(String.format("%02x", x));
        }
        return s.toString();
    }

    static String cookie(String name, String value) {
        return name + "=" + value + "; path=/";
    }

    synchronized Session open(JsonObject member, boolean strong) {
        Session session = new Session(random(16), member, strong, clock.getAsLong());
        sessions.put(session.dsid, session);
        return session;
    }

    synchronized Session activate(String dsid) {
        Session session = sessions.get(dsid);
        if (session != null) {
            session.active = true;
            session.lastAccess = clock.getAsLong();
            latest = session;
        }
        return session;
    }

    private boolean live(Session session) {
        return session != null && session.active && clock.getAsLong() - session.lastAccess < SESSION_MS;
    }

    /** The live session named by the DSID cookie of a Cookie header, or null; using it keeps it alive. */
    synchronized Session fromCookies(String cookieHeader) {
        if (cookieHeader != null) {
            for (String part : cookieHeader.split(";")) {
                String[] pair = part.trim().split("=", 2);
                if (pair.length == 2 && pair[0].equals("DSID") && live(sessions.get(pair[1]))) {
                    Session session = sessions.get(pair[1]);
                    session.lastAccess = clock.getAsLong();
                    return session;
                }
            }
        }
        return null;
    }

    /** The session signed in last, while it lives (the app's token client sends no cookies). */
    synchronized Session latest() {
        return live(latest) ? latest : null;
    }

    /** A new auth token for the session; it replaces the one before. */
    synchronized String issueToken(Session session) {
        session.token = random(24);
        session.tokenExpires = clock.getAsLong() + TOKEN_MS;
        return session.token;
    }

    /** The live session whose current token this is, or null when it is unknown, replaced or expired. */
    public synchronized Session byToken(String token) {
        String value = token.startsWith("Bearer ") ? token.substring(7) : token;
        for (Session session : sessions.values()) {
            if (value.equals(session.token) && clock.getAsLong() < session.tokenExpires && live(session)) {
                session.lastAccess = clock.getAsLong();
                return session;
            }
        }
        return null;
    }

    private static StandInServer.Answer redirect(String location) {
        return new StandInServer.Answer(302, null).header("Location", location);
    }

    StandInServer.Answer welcome(StandInServer.Call call) {
        return redirect(WEAK_LOGIN);
    }

    /** The weak sign-in: "code-id" and the birth date as ddMMyyyy, realm "mobile-vis"; a failure redirects with p=failed. */
    StandInServer.Answer weakLogin(StandInServer.Call call) {
        Map<String, String> form = StandInServer.query(call.body);
        JsonObject member = members.find(form.get("username"));
        if (member == null || !"mobile-vis".equals(form.get("realm"))
                || !Members.birthDate(member).format(DateTimeFormatter.ofPattern("ddMMyyyy")).equals(form.get("password"))) {
            return redirect(WELCOME + "?p=failed");
        }
        Session session = open(member, false);
        activate(session.dsid);
        return redirect(LAUNCH)
                .header("Set-Cookie", cookie("DSID", session.dsid))
                .header("Set-Cookie", cookie("DSFirstAccess", String.valueOf(session.firstAccess / 1000)))
                .header("Set-Cookie", cookie("DSSIGNIN", "url_36"));
    }

    /** Sends a signed-in browser on to the app's server, its address rewritten with the DanaInfo of this gateway. */
    StandInServer.Answer launch(StandInServer.Call call) {
        if (fromCookies(call.header("Cookie")) == null) {
            return redirect(WELCOME + "?p=forced-off");
        }
        return redirect("/," + danaInfo(call) + ",SSO=U+/");
    }

    /** "DanaInfo=host,Port=port" of the address the request came to. */
    static String danaInfo(StandInServer.Call call) {
        String host = call.header("Host");
        int colon = host.lastIndexOf(':');
        return colon < 0 ? "DanaInfo=" + host + ",Port=80" : "DanaInfo=" + host.substring(0, colon) + ",Port=" + host.substring(colon + 1);
    }

    /** Ends the session named by the DSID cookie, with its token. */
    synchronized StandInServer.Answer logout(StandInServer.Call call) {
        Session session = fromCookies(call.header("Cookie"));
        if (session == null) {
            return new StandInServer.Answer(401, "{\"error\":\"no session\"}");
        }
        sessions.remove(session.dsid);
        if (latest == session) {
            latest = null;
        }
        return new StandInServer.Answer(200, null).header("Set-Cookie", "DSID=; path=/; expires=Thu, 01 Jan 1970 00:00:00 GMT");
    }
}
