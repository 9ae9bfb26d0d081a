package app.banners;

/**
 * The screen that shows the home banners; told when a banner is closed.
 */
public interface BannerListener {

    void onBannerClosed(BannerType bannerType);
}
