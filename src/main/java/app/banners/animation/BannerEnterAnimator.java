package app.banners.animation;

import android.animation.AnimatorListenerAdapter;
import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;

/**
 * The feature banner's animations: the background's fade and the banner's slide in, and the
 * background's fade out when the banner leaves.
 */
public final class BannerEnterAnimator {
    public ValueAnimator backgroundEnterAnimator;
    public ValueAnimator notificationEnterAnimator;

    /** Fades the background from its current alpha to 0 in 500 ms, then removes it. */
    public final void hideBackground(View background) {
        ValueAnimator fade = ValueAnimator.ofFloat(background.getAlpha(), 0.0f);
        fade.setDuration(500L);
        fade.addUpdateListener(animation -> background.setAlpha((Float) animation.getAnimatedValue()));
        fade.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                background.setVisibility(View.GONE);
            }
        });
        fade.start();
    }
}
