package loading;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Shows a screen's loading overlay, with its animation running, while loading, and hides it
 * otherwise.
 */
public final class LoadingOverlayController {
    public final View overlay;
    public final LottieAnimationView animation;

    public LoadingOverlayController(View overlay, LottieAnimationView animation) {
        this.overlay = overlay;
        this.animation = animation;
    }

    public final void setLoading(boolean loading) {
        if (loading) {
            this.overlay.setVisibility(View.VISIBLE);
            this.animation.playAnimation();
        } else {
            this.animation.cancelAnimation();
            this.overlay.setVisibility(View.GONE);
        }
    }
}
