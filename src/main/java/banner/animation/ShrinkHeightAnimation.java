/*
 * An animation that rewrites a view's layout params on each frame instead of applying a matrix, so
 * the real layout shrinks.
 */
package banner.animation;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shrinks the view's height to zero and hides it when the animation is complete.
 */
public final class ShrinkHeightAnimation extends Animation {
    public final int initialHeight;
    public final View view;

    public ShrinkHeightAnimation(View view, int initialHeight) {
        this.view = view;
        this.initialHeight = initialHeight;
    }

    @Override // android.view.animation.Animation
    public final boolean willChangeBounds() {
        return true;
    }

    @Override // android.view.animation.Animation
    public final void applyTransformation(float interpolatedTime, Transformation t) {
        Intrinsics.checkNotNullParameter(t, "t");
        // At the last frame the view is hidden, and the height is left at the previous frame's
        // value, not set to 0.
        if (interpolatedTime == 1.0f) {
            this.view.setVisibility(View.GONE);
            return;
        }
        ViewGroup.LayoutParams layoutParams = this.view.getLayoutParams();
        // Example: a start height of 200 at time 0.25 gives 200 - 50 = 150; the cast rounds the
        // removed part down.
        layoutParams.height = this.initialHeight - ((int) (this.initialHeight * interpolatedTime));
        this.view.requestLayout();
    }
}
