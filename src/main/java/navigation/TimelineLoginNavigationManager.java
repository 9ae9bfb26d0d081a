package navigation;

import javax.inject.Inject;

import app.logout.LogoutManager;

/**
 * What the timeline's OTP login bridge hands to its login result handler: the logout used when
 * the member backs out of the login.
 */
public final class TimelineLoginNavigationManager {
    public final LogoutManager logoutManager;

    @Inject
    public TimelineLoginNavigationManager(LogoutManager logoutManager) {
        this.logoutManager = logoutManager;
    }
}
