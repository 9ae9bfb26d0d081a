package app.banners.ui;

import android.view.View;

/**
 * The home screen's banner views: the floating (feature) banner, the important message and the
 * dimmed background behind both. A view the screen does not have is null.
 */
public final class BannerUiData {
    public final View floatingBannerView;
    public final View importantMessageView;
    public final View backgroundView;

    public BannerUiData(View floatingBannerView, View importantMessageView, View backgroundView) {
        this.floatingBannerView = floatingBannerView;
        this.importantMessageView = importantMessageView;
        this.backgroundView = backgroundView;
    }
}
