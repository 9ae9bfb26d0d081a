/*
 * Keeps the availability-check screen's loading animation and overlay in step with a boolean
 * loading flag. It acts only where the current state differs, so repeated values cause no
 * restarts.
 */
package app.zaldaro.observers;

import android.view.View;

import androidx.lifecycle.Observer;

import com.airbnb.lottie.LottieAnimationView;
import com.renletix.obnetec.ui.zaldaro.view.ZaldaRoAvailabilityCheckActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Drives the availability screen's overlay. True shows rootLayout and plays the animation; false
 * pauses it and sets rootLayout to GONE.
 */
public final class AvailabilityLoadingObserver implements Observer<Boolean> {

    public final ZaldaRoAvailabilityCheckActivity activity;

    public AvailabilityLoadingObserver(ZaldaRoAvailabilityCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Boolean it) {
        Intrinsics.checkNotNullExpressionValue(it, "it");
        if (!it) {
            LottieAnimationView lottieAnimationView = activity.loadingAnimation;
            Boolean isAnimating = lottieAnimationView != null ? Boolean.valueOf(lottieAnimationView.isAnimating()) : null;
            // A null loadingAnimation makes checkNotNull throw here, so neither the animation nor
            // rootLayout is touched in that case.
            Intrinsics.checkNotNull(isAnimating);
            // Pausing only a running animation makes a repeated false a no-op for the animation.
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
            // For example, true while the animation is stopped and rootLayout is GONE calls
            // playAnimation and then sets VISIBLE.
            if (!isAnimating) {
                LottieAnimationView lottieAnimationView2 = activity.loadingAnimation;
                if (lottieAnimationView2 != null)
                    lottieAnimationView2.playAnimation();
            }
            View view = activity.rootLayout;
            // isHiden is true when rootLayout is already VISIBLE; a null rootLayout gives false,
            // and the null check below then skips it.
            boolean isHiden = view != null && view.getVisibility() == View.VISIBLE;
            if (!isHiden) {
                View view2 = activity.rootLayout;
                if (view2 != null) view2.setVisibility(View.VISIBLE);
            }
        }

    }
}
