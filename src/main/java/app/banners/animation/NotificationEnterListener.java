/*
 * Makes the banner view visible when its animator starts, so it is on screen for the whole slide
 * instead of appearing only at the end.
 */
package app.banners.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Shows the floating banner when its slide in starts.
 */
public final class NotificationEnterListener extends AnimatorListenerAdapter {
    public final View banner;

    public NotificationEnterListener(View banner) {
        this.banner = banner;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        banner.setVisibility(View.VISIBLE);
    }
}
