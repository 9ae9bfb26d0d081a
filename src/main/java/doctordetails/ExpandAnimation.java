/*
 * Grows a view open frame by frame: each step sets its height to startHeight plus the content's
 * height times scale[0] times the interpolated time, and the last step sets it to wrap its
 * content. scale[0] is read on every frame, so a change to it applies from the next frame.
 */
package doctordetails;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Opens the request message: the layout grows from its measured (collapsed) height by the height
 * of its content, scaled by scale[0], and is left wrapping its content at the end.
 */
public final class ExpandAnimation extends Animation {
    public final View view;
    public final float[] scale;
    public final int startHeight;
    public final View content;

    public ExpandAnimation(View view, float[] scale, int startHeight, View content) {
        this.view = view;
        this.scale = scale;
        this.startHeight = startHeight;
        this.content = content;
    }

    @Override
    public final boolean willChangeBounds() {
        return true;
    }

    @Override
    public final void applyTransformation(float interpolatedTime, Transformation t) {
        ViewGroup.LayoutParams layoutParams = this.view.getLayoutParams();
        if (interpolatedTime == 1.0f) {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            int contentHeight = this.content.getMeasuredHeight();
            // Content not yet measured is measured at the view's exact width with unbounded
            // height, so the growth is not zero.
            if (contentHeight == 0) {
                this.content.measure(View.MeasureSpec.makeMeasureSpec(this.view.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                contentHeight = this.content.getMeasuredHeight();
            }
            // For example, startHeight 100, content 400, scale 1 and time 0.5 give a height of
            // 300.
            layoutParams.height = this.startHeight + (int) (contentHeight * this.scale[0] * interpolatedTime);
        }
        this.view.requestLayout();
    }
}
