/*
 * Animates views: expand grows a view from almost nothing to its measured height, collapse shrinks
 * it and then hides it, and rotate turns it about its centre. expand and collapse set the layout
 * height on every frame and return the duration they chose, so callers can time follow-up work.
 */
package app.common2;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.Transformation;

public final class ViewAnimations {

    public static int expand(final View view) {
        // Measures at the parent's exact width with unbounded height to find the height the
        // content needs. The parent must already be laid out, or its width reads as 0.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(((View) view.getParent()).getWidth(), View.MeasureSpec.EXACTLY);
        view.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targetHeight = view.getMeasuredHeight();
        // Starts at 1 px so the first frame shows the view almost closed.
        view.getLayoutParams().height = 1;
        view.setVisibility(View.VISIBLE);
        Animation animation = new Animation() {
            @Override
            public void applyTransformation(float interpolatedTime, Transformation t) {
                // On the last frame the height goes back to WRAP_CONTENT, so later content changes
                // still resize the view.
                view.getLayoutParams().height = interpolatedTime == 1.0f ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) (targetHeight * interpolatedTime);
                view.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        // One millisecond per density-independent pixel of height
        int durationMs = (int) (targetHeight / view.getContext().getResources().getDisplayMetrics().density);
        animation.setDuration(durationMs);
        view.startAnimation(animation);
        return durationMs;
    }

    public static int collapse(final View view) {
        // Starts from the current measured height, so the view must already have been laid out.
        final int initialHeight = view.getMeasuredHeight();
        Animation animation = new Animation() {
            @Override
            public void applyTransformation(float interpolatedTime, Transformation t) {
                if (interpolatedTime == 1.0f) {
                    // The height stays at the last value set by an earlier frame.
                    view.setVisibility(View.GONE);
                    return;
                }
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                // For example, 200 px at time 0.25 gives 200 − 50 = 150 px.
                layoutParams.height = initialHeight - ((int) (initialHeight * interpolatedTime));
                view.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        int durationMs = (int) (initialHeight / view.getContext().getResources().getDisplayMetrics().density);
        animation.setDuration(durationMs);
        view.startAnimation(animation);
        return durationMs;
    }

    public static void rotate(View view, int durationMs, float fromDegrees, float toDegrees) {
        // The true argument makes the set's DecelerateInterpolator apply to its child animation.
        AnimationSet rotateSet = new AnimationSet(true);
        rotateSet.setInterpolator(new DecelerateInterpolator());
        // Fill-after on both the set and the rotation keeps the final angle once the animation
        // ends.
        rotateSet.setFillAfter(true);
        rotateSet.setFillEnabled(true);
        // Pivots of 0.5f relative to the view itself rotate around the view's centre.
        Animation rotate = new RotateAnimation(fromDegrees, toDegrees, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(durationMs);
        rotate.setFillAfter(true);
        rotateSet.addAnimation(rotate);
        view.startAnimation(rotateSet);
    }
}
