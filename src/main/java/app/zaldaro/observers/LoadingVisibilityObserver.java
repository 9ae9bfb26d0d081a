/*
 * Mirrors a boolean loading flag onto the main screen's Lottie animation and overlay layout,
 * changing each only when its current state differs from the requested one.
 */
package app.zaldaro.observers;

import android.view.View;

import androidx.lifecycle.Observer;

import com.airbnb.lottie.LottieAnimationView;
import com.renletix.obnetec.ui.zaldaro.view.ZaldaRoActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Drives the loading overlay. True shows rootLayout and plays the animation; false pauses the
 * animation and hides rootLayout with GONE.
 */
public final class LoadingVisibilityObserver implements Observer<Boolean> {

    public final ZaldaRoActivity activity;

    public LoadingVisibilityObserver(ZaldaRoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Boolean it) {
        Intrinsics.checkNotNullExpressionValue(it, "it");
        if (!it) {
            LottieAnimationView lottieAnimationView = activity.loadingAnimation;
            Boolean isAnimating = lottieAnimationView != null ? Boolean.valueOf(lottieAnimationView.isAnimating()) : null;
            // checkNotNull throws when loadingAnimation is null, before rootLayout is changed.
            Intrinsics.checkNotNull(isAnimating);
            // A false that arrives while the animation is already paused leaves it alone and only
            // hides rootLayout again.
            if (isAnimating) {
                LottieAnimationView lottieAnimationView2 = activity.loadingAnimation;
                if (lottieAnimationView2 != null) lottieAnimationView2.pauseAnimation();
            }
            View view = activity.rootLayout;
            if (view != null) view.setVisibility(View.GONE);

        } else {
            LottieAnimationView lottieAnimationView = activity.loadingAnimation;
            Boolean isAnimating = lottieAnimationView != null ? Boolean.valueOf(lottieAnimationView.isAnimating()) : null;
            Intrinsics.checkNotNull(isAnimating);
            // Playing only a stopped animation makes a repeated true a no-op for the animation.
            if (!isAnimating) {
                LottieAnimationView lottieAnimationView2 = activity.loadingAnimation;
                if (lottieAnimationView2 != null)
                    lottieAnimationView2.playAnimation();
            }
            View view = activity.rootLayout;
            // isHiden holds when rootLayout is already VISIBLE, so a true arriving with the
            // overlay GONE or INVISIBLE sets it VISIBLE; a null rootLayout is skipped.
            boolean isHiden = view != null && view.getVisibility() == View.VISIBLE;
            if (!isHiden) {
                View view2 = activity.rootLayout;
                if (view2 != null) view2.setVisibility(View.VISIBLE);
            }
        }

    }
}
