package app.logout;

import app.juniper.JuniperLogoutCallback;
import app.juniper.JuniperSession;
import app.juniper.JuniperSessionStore;
import app.juniper.LogoutApiHolder;

/**
 * Ends the member's session: an active gateway session is closed on the gateway with its cookies,
 * and the stored session goes back to INACTIVE, which the session's observers see at once. A
 * failed gateway call is only logged (JuniperLogoutCallback); the local logout does not wait for
 * it.
 */
public final class LogoutManager {
    /** The gateway's logout page, relative to the logout API's base URL. */
    public static final String LOGOUT_PATH = "dana-na/auth/logout.cgi";

    public final LogoutApiHolder logoutApiHolder;
    public final JuniperSessionStore sessionStore;

    public LogoutManager(LogoutApiHolder logoutApiHolder, JuniperSessionStore sessionStore) {
        this.logoutApiHolder = logoutApiHolder;
        this.sessionStore = sessionStore;
    }

    public final void logout() {
        JuniperSession session = this.sessionStore.getSession();
        if (session.state == JuniperSession.SessionState.ACTIVE) {
            this.logoutApiHolder.logoutApi.logout(LOGOUT_PATH, session.cookies.cookieHeader).enqueue(new JuniperLogoutCallback());
        }
        this.sessionStore.setSession(new JuniperSession());
    }
}
