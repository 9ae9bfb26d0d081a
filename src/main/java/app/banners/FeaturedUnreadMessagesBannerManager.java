package app.banners;

import app.counter.DeltaCounter;

import com.renletix.obnetec.ObnetecApp;

import familymembers2.GetAuthenticatedUser;

import java.util.LinkedHashSet;

/**
 * The banner of unread doctor requests: the unread count, the members (id numbers) who never get
 * it once the first banner was shown, and the app session (its id is ObnetecApp.sessionId).
 */
public final class FeaturedUnreadMessagesBannerManager {
    public final GetAuthenticatedUser getAuthenticatedUser;
    public final DeltaCounter unreadRequestsCounter;
    public final ObnetecApp appSession;
    public final LinkedHashSet<String> excludedMembers = new LinkedHashSet<>();
    public boolean initialBannerShown;

    public FeaturedUnreadMessagesBannerManager(GetAuthenticatedUser getAuthenticatedUser, DeltaCounter unreadRequestsCounter, ObnetecApp appSession) {
        this.getAuthenticatedUser = getAuthenticatedUser;
        this.unreadRequestsCounter = unreadRequestsCounter;
        this.appSession = appSession;
    }
}
