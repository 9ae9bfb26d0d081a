package app.dispatch;

import android.view.animation.Interpolator;

/**
 * Adapts l2.c_2 to Android's Interpolator by casting its result to float.
 */
public final class InterpolatorAdapter implements Interpolator {
    public final l2.c_2 delegate;

    public InterpolatorAdapter(l2.c_2 easing) {
        this.delegate = easing;
    }

    @Override
    public float getInterpolation(float input) {
        return (float) this.delegate.a(input);
    }
}
