/*
 * Drives the activity's loading animation and root layout together from a boolean value: true
 * plays the animation and shows the layout, and false pauses it and hides the layout. A null value
 * is ignored. The activity's loadingAnimation and rootLayout fields are read again on every
 * change, so they must be set before the first value is delivered.
 */
package app.zaldaro.lannerex;

import android.view.View;

import androidx.lifecycle.Observer;

import com.airbnb.lottie.LottieAnimationView;
import com.renletix.obnetec.ui.zaldaro.availabillity.view.ZaldaRoServicesActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps no state of its own and only touches the activity's views, so receiving the same value
 * twice just checks the views again.
 */
public final class AnimationVisibilityObserver implements Observer {

    public final ZaldaRoServicesActivity activity;

    public AnimationVisibilityObserver(ZaldaRoServicesActivity zaldaRoServicesActivity) {
        this.activity = zaldaRoServicesActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Boolean bool = (Boolean) obj;
        // A null value does nothing: neither the animation nor the layout is changed.
        if (bool != null) {
            boolean booleanValue = bool.booleanValue();
            Boolean isAnimating = null;
            boolean isVisible = false;
            // When true, the animation starts only if it is not already running, so a repeated
            // true does not restart it. Then the root layout becomes visible.
            if (booleanValue) {
                ZaldaRoServicesActivity zaldaRoServicesActivity = this.activity;
                LottieAnimationView lottieAnimationView = zaldaRoServicesActivity.loadingAnimation;
                if (lottieAnimationView != null) {
                    isAnimating = Boolean.valueOf(lottieAnimationView.isAnimating());
                }
                // isAnimating stays null when loadingAnimation is null, and this check then
                // throws, so the animation view must be bound before any true or false arrives.
                Intrinsics.checkNotNull(isAnimating);
                if (!isAnimating.booleanValue()) {
                    LottieAnimationView currentAnimationView = zaldaRoServicesActivity.loadingAnimation;
                    if (currentAnimationView != null) {
                        currentAnimationView.playAnimation();
                    }
                }
                View view = zaldaRoServicesActivity.rootLayout;
                // Visibility is set only when the layout is not already VISIBLE, which covers both
                // INVISIBLE and GONE.
                if (view != null && view.getVisibility() == View.VISIBLE) {
                    isVisible = true;
                }
                if (!isVisible) {
                    View currentView = zaldaRoServicesActivity.rootLayout;
                    if (currentView != null) {
                        currentView.setVisibility(View.VISIBLE);
                    }
                }
                // Returning here keeps the hide steps below from running after a true.
                return;
            }
            // When false, a running animation is paused and the root layout is GONE, so it takes
            // no space.
            ZaldaRoServicesActivity zaldaRoServicesActivity2 = this.activity;
            LottieAnimationView lottieAnimationView2 = zaldaRoServicesActivity2.loadingAnimation;
            if (lottieAnimationView2 != null) {
                isAnimating = Boolean.valueOf(lottieAnimationView2.isAnimating());
            }
            Intrinsics.checkNotNull(isAnimating);
            if (isAnimating.booleanValue()) {
                LottieAnimationView currentAnimationView2 = zaldaRoServicesActivity2.loadingAnimation;
                if (currentAnimationView2 != null) {
                    currentAnimationView2.pauseAnimation();
                }
            }
            // Unlike the true branch, GONE is set without first checking the current visibility.
            View rootLayout = zaldaRoServicesActivity2.rootLayout;
            if (rootLayout != null) {
                rootLayout.setVisibility(View.GONE);
            }
        }
    }
}
