package app.banners.features;

import app.banners.animation.BannerEnterAnimator;

/**
 * Slides the feature banners in and out; holds their background's animator.
 */
public final class FeatureBannerDisplayer {
    public final BannerEnterAnimator backgroundAnimator;

    public FeatureBannerDisplayer(BannerEnterAnimator backgroundAnimator) {
        this.backgroundAnimator = backgroundAnimator;
    }
}
