package app.banners;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The banner that tells the member a featured home bubble was replaced. isBubbleBannerShown is
 * true while that banner is on screen; the unread-requests banner waits until it is gone.
 */
public final class FeaturedBubbleReplacedBannerManager {
    public static final Companion Companion = new Companion(null);
    public static boolean isBubbleBannerShown;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
