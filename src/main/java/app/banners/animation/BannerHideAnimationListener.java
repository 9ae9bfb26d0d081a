/*
 * Listens to a view Animation. When the animation ends, it removes the banner from the layout and
 * then reports the banner type; the start and repeat callbacks do nothing.
 */
package app.banners.animation;

import android.view.View;
import android.view.animation.Animation;

import app.banners.BannerListener;
import app.banners.BannerType;

/**
 * At the end of a feature banner's slide out, removes the banner and tells the listener which
 * banner closed.
 */
public final class BannerHideAnimationListener implements Animation.AnimationListener {
    public final View bannerView;
    public final BannerListener listener;
    public final BannerType bannerType;

    public BannerHideAnimationListener(View bannerView, BannerListener listener, BannerType bannerType) {
        this.bannerView = bannerView;
        this.listener = listener;
        this.bannerType = bannerType;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // GONE is set before the listener runs, so the listener already sees the banner out of the
        // layout.
        bannerView.setVisibility(View.GONE);
        // A null listener is allowed: the banner is still hidden, and only the report is skipped.
        if (listener != null) {
            listener.onBannerClosed(bannerType);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
