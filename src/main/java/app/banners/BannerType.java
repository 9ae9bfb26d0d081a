package app.banners;

/**
 * The home screen's banners. The order matters: the banner views are bound and shown by
 * position (1 is the important message shown at once; 0, 2 and 3 are feature banners that slide
 * in). The message queue (MessageOrchestrator) shows the lowest priority first: the important
 * message before the feature banners, which rank alike.
 */
public enum BannerType {
    FEATURED_BUBBLE_REPLACED(1),
    IMPORTANT_MESSAGE(0),
    NEW_FEATURE(1),
    UNREAD_MESSAGES(1);

    public final int priority;

    BannerType(int priority) {
        this.priority = priority;
    }
}
