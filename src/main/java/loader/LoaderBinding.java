package loader;

import android.view.View;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;

/**
 * The views of a screen that shows its content or a loading animation, found by the activity.
 */
public final class LoaderBinding implements ViewBinding {
    public final View contentContainer;
    public final LottieAnimationView loader;

    public LoaderBinding(View contentContainer, LottieAnimationView loader) {
        this.contentContainer = contentContainer;
        this.loader = loader;
    }

    @Override
    public View getRoot() {
        return contentContainer;
    }
}
