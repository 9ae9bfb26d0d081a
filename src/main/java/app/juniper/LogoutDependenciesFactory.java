/*
 * Provider building a new LogoutDependencies on each get. Because this needs a SessionManager
 * while SessionManager needs this, SessionManagerFactory reaches it only through a lazy wrapper,
 * so the cycle resolves after construction.
 */
package app.juniper;

import app.logout.LogoutManager;

import javax.inject.Provider;

public final class LogoutDependenciesFactory implements Provider {
    public final Provider<SessionManager> sessionManagerProvider;
    public final Provider<LogoutManager> logoutTrackerProvider;

    public LogoutDependenciesFactory(Provider<SessionManager> sessionManagerProvider,
                                     Provider<LogoutManager> logoutTrackerProvider) {
        this.sessionManagerProvider = sessionManagerProvider;
        this.logoutTrackerProvider = logoutTrackerProvider;
    }

    @Override
    public final Object get() {
        return new LogoutDependencies(this.sessionManagerProvider.get(), this.logoutTrackerProvider.get());
    }
}
