/*
 * Drives the activity's loading overlay from a Boolean LiveData. True starts the Lottie animation
 * if it is idle and makes rootLayout visible. False pauses a running animation and hides
 * rootLayout. A null value changes nothing.
 */
package app.inventory.ui;

import android.view.View;

import androidx.lifecycle.Observer;

import com.airbnb.lottie.LottieAnimationView;
import com.renletix.obnetec.ui.inventory.view.CheckInventoryActivity;
import kotlin.jvm.internal.Intrinsics;

public final class LoadingObserver implements Observer {

    public final CheckInventoryActivity activity;

    public LoadingObserver(CheckInventoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object t) {
        Boolean isLoadingVisible = (Boolean) t;
        if (isLoadingVisible == null) {
            return;
        }
        Boolean b = isLoadingVisible;
        Boolean isAnimating = null;
        CheckInventoryActivity activity = this.activity;
        if (b) {
            LottieAnimationView lottieAnimationView = activity.loadingAnimation;
            if (lottieAnimationView != null) {
                isAnimating = lottieAnimationView.isAnimating();
            }
            // isAnimating stays null when loadingAnimation is unbound, so checkNotNull throws; the
            // animation view must be bound before the first non-null value arrives.
            Intrinsics.checkNotNull(isAnimating);
            // Only an idle animation is started, so repeated TRUE values do not restart one that
            // is already playing.
            if (!isAnimating) {
                LottieAnimationView animationView = activity.loadingAnimation;
                if (animationView != null) {
                    animationView.playAnimation();
                }
            }
            View view = activity.rootLayout;
            // The overlay is shown only when it isn't already visible.
            if (!((view != null) && view.getVisibility() == View.VISIBLE)) {
                View rootLayout = activity.rootLayout;
                if (rootLayout != null) {
                    rootLayout.setVisibility(View.VISIBLE);
                }
            }
        } else {
            LottieAnimationView lottieAnimationView = activity.loadingAnimation;
            if (lottieAnimationView != null) {
                isAnimating = lottieAnimationView.isAnimating();
            }
            Intrinsics.checkNotNull(isAnimating);
            // Only a running animation is paused, so repeated FALSE values are no-ops on the
            // animation.
            if (isAnimating) {
                LottieAnimationView animationView = activity.loadingAnimation;
                if (animationView != null) {
                    animationView.pauseAnimation();
                }
            }
            View view = activity.rootLayout;
            // Unlike the show branch, hiding does not check the current visibility first; setting
            // GONE again has no further effect.
            if (view != null) {
                // The hidden overlay takes no layout space.
                view.setVisibility(View.GONE);
            }
        }
    }
}
