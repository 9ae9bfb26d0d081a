/*
 * When an animation it listens to ends, starts a second animation that shrinks the controller's
 * banner view to nothing and then hides it. The controller's endListener, if set by then, is
 * passed on to that shrink animation.
 */
package banner.animation;

import android.view.View;
import android.view.animation.Animation;

import kotlin.jvm.internal.Intrinsics;

public final class ClosingAnimationListener implements Animation.AnimationListener {
    public final BannerCloseController banner;

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
    }

    public ClosingAnimationListener(BannerCloseController banner) {
        this.banner = banner;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        View animatedView = this.banner.bannerLayout;
        Animation.AnimationListener listener = this.banner.endListener;
        Intrinsics.checkNotNullParameter(animatedView, "animatedView");
        // The height measured now is the start height; a view that was never measured gives 0.
        int initialHeight = animatedView.getMeasuredHeight();
        Animation anim = new ShrinkHeightAnimation(animatedView, initialHeight);
        if (listener != null) {
            anim.setAnimationListener(listener);
        }

        // One millisecond per density-independent pixel of height
        anim.setDuration((int) (initialHeight / animatedView.getContext().getResources().getDisplayMetrics().density));
        animatedView.startAnimation(anim);
    }
}
