package app.banners.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.banners.BannerListener;
import app.banners.BannerType;

import com.renletix.obnetec.ui.mainactivity.view.MainActivity;

/**
 * Once a feature banner has slid in, tells the screen that it shows, as the important message
 * does at once.
 */
public final class BannerEnterListener extends AnimatorListenerAdapter {
    public final BannerListener listener;
    public final BannerType bannerType;

    public BannerEnterListener(BannerListener listener, BannerType bannerType) {
        this.listener = listener;
        this.bannerType = bannerType;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        ((MainActivity) listener).showMessageSection(bannerType);
    }
}
