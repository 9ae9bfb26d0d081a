/*
 * Bundles the session manager and logout manager; the logout manager's logout is what
 * SessionManager calls when the idle timer expires.
 */
package app.juniper;

import app.logout.LogoutManager;

public final class LogoutDependencies {
    public SessionManager sessionManager;
    public LogoutManager logoutTracker;

    public LogoutDependencies(SessionManager sessionManager, LogoutManager logoutTracker) {
        this.sessionManager = sessionManager;
        this.logoutTracker = logoutTracker;
    }
}
