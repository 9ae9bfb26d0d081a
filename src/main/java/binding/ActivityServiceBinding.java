package binding;

import android.view.View;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;

/**
 * The views of the appointment bridge screen (activity_service): its fragment container and loading animation.
 */
public final class ActivityServiceBinding implements ViewBinding {
    public final View fragmentContainer;
    public final LottieAnimationView animationView;

    public ActivityServiceBinding(View fragmentContainer, LottieAnimationView animationView) {
        this.fragmentContainer = fragmentContainer;
        this.animationView = animationView;
    }

    @Override
    public View getRoot() {
        return fragmentContainer;
    }
}
