package app.dispatch;

import androidx.compose.animation.core.Easing;

import android.view.animation.Interpolator;

/**
 * Adapts Compose's Easing to Android's Interpolator by casting its result to float.
 */
public final class InterpolatorAdapter implements Interpolator {
    public final Easing delegate;

    public InterpolatorAdapter(Easing easing) {
        this.delegate = easing;
    }

    @Override
    public float getInterpolation(float input) {
        return this.delegate.transform(input);
    }
}
