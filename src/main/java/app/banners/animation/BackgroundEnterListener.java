/*
 * Makes a background view visible as soon as the animator it is attached to starts, so the fade
 * runs on a shown view rather than a gone one.
 */
package app.banners.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Shows the banner's background when its fade in starts.
 */
public final class BackgroundEnterListener extends AnimatorListenerAdapter {
    public final View background;

    public BackgroundEnterListener(View background) {
        this.background = background;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        background.setVisibility(View.VISIBLE);
    }
}
