/*
 * Runs on each animation frame. It reads the animated float and applies it as the interpolation of
 * the bottom sheet's shape drawable, so the shape follows the animation.
 */
package bottomsheet.listeners;

import com.google.android.material.shape.MaterialShapeDrawable;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final BottomSheetBehavior behavior;

    public BottomSheetAnimatorUpdateListener(BottomSheetBehavior bottomSheetBehavior) {
        this.behavior = bottomSheetBehavior;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // This assumes the animator produces Float values; any other type throws
        // ClassCastException.
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        MaterialShapeDrawable interpolationTarget = this.behavior.materialShapeDrawable;
        // The sheet may have no shape drawable, in which case frames are ignored.
        if (interpolationTarget != null) {
            interpolationTarget.setInterpolation(floatValue);
        }
    }
}
