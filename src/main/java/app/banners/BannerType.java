package app.banners;

/**
 * The home screen's banners. The order matters: the banner views are bound and shown by
 * position (1 is the important message shown at once; 0, 2 and 3 are feature banners that slide
 * in).
 */
public enum BannerType {
    FEATURED_BUBBLE_REPLACED,
    IMPORTANT_MESSAGE,
    NEW_FEATURE,
    UNREAD_MESSAGES
}
