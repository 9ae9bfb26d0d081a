package loader;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Shows a screen's loader: while loading, the loader's container is visible and its animation
 * plays; otherwise the container is gone and the animation stopped. A null flag counts as not
 * loading.
 */
public final class LoaderManager {
    public final View container;
    public final LottieAnimationView animation;

    public LoaderManager(View container, LottieAnimationView animation) {
        this.container = container;
        this.animation = animation;
    }

    public void setLoading(Boolean loading) {
        if (Boolean.TRUE.equals(loading)) {
            container.setVisibility(View.VISIBLE);
            animation.setVisibility(View.VISIBLE);
            animation.playAnimation();
        } else {
            animation.cancelAnimation();
            container.setVisibility(View.GONE);
        }
    }

    public void showLoader(Boolean loading) {
        setLoading(loading);
    }

    public void setLoaderVisible(Boolean loading) {
        setLoading(loading);
    }

    public void setIsLoading(Boolean loading) {
        setLoading(loading);
    }
}
