/*
 * Sizes and positions a scrolling view so it sits directly below a header view it depends on in a
 * CoordinatorLayout. Measuring and layout both find that header through the subclass's
 * findFirstDependency. Measuring gives the view enough height to fill the parent once the header
 * has scrolled away. Layout places it at the header's bottom edge, shifted up by an overlap
 * derived from overlapTop and getOverlapRatioForOffset. Without a header, the view gets the
 * parent's default measure and layout.
 */
package appbar;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.core.math.MathUtils;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.GravityCompat;

import com.google.android.material.appbar.ViewOffsetBehavior;

import java.util.List;

public abstract class HeaderScrollingViewBehavior extends ViewOffsetBehavior<View> {
    /**
     * Reused on every layout pass: childRect holds the available area and outRect the
     * gravity-placed result.
     */
    public final Rect childRect = new Rect();
    /**
     * Gap between the laid-out child's top and the header's bottom, measured before the overlap
     * shift. It is 0 when no header was found.
     */
    public int overlapOffset = 0;
    public final Rect outRect = new Rect();
    public int overlapTop;

    public HeaderScrollingViewBehavior() {
    }

    public abstract View findFirstDependency(List<View> list);

    public float getOverlapRatioForOffset(View view) {
        return 1.0f;
    }

    public final int getOverlapPixelsForOffset(View view) {
        if (this.overlapTop == 0) {
            return 0;
        }
        // Example: ratio 0.5 × overlapTop 40 gives 20, passed to MathUtils.clamp with bounds 0 and 40.
        return MathUtils.clamp((int) (getOverlapRatioForOffset(view) * this.overlapTop), 0, this.overlapTop);
    }

    public int getScrollRange(View view) {
        return view.getMeasuredHeight();
    }

    @Override
    public final boolean onMeasureChild(CoordinatorLayout coordinatorLayout, View child, int widthMeasureSpec, int widthUsed, int heightMeasureSpec, int heightUsed) {
        // Only MATCH_PARENT (-1) and WRAP_CONTENT (-2) heights are resized here. Other heights
        // return false and get default measuring.
        int childHeight = child.getLayoutParams().height;
        if (childHeight == -1 || childHeight == -2) {
            View firstDependency = findFirstDependency(coordinatorLayout.getDependencies(child));
            if (firstDependency != null) {
                int size = View.MeasureSpec.getSize(heightMeasureSpec);
                if (size > 0) {
                    // When the header fits system windows, the top and bottom insets are added
                    // back to the available height.
                    if (ViewCompat.getFitsSystemWindows(firstDependency)) {
                        WindowInsetsCompat lastWindowInsets = coordinatorLayout.getLastWindowInsets();
                        if (lastWindowInsets != null) {
                            size += lastWindowInsets.getSystemWindowInsetBottom() + lastWindowInsets.getSystemWindowInsetTop();
                        }
                    }
                } else {
                    // A spec size of 0 falls back to the parent's current height.
                    size = coordinatorLayout.getHeight();
                }
                int measuredHeight = firstDependency.getMeasuredHeight();
                child.setTranslationY(0.0f);
                // Height = available + header scroll range - header height. For example, 1000 +
                // 150 - 200 = 950 when 50 px of the header stays visible. The mode is EXACTLY for
                // MATCH_PARENT, otherwise Integer.MIN_VALUE, the bit pattern of
                // MeasureSpec.AT_MOST.
                coordinatorLayout.onMeasureChild(child, widthMeasureSpec, widthUsed, View.MeasureSpec.makeMeasureSpec((size + getScrollRange(firstDependency)) - measuredHeight, childHeight == -1 ? View.MeasureSpec.EXACTLY : Integer.MIN_VALUE), heightUsed);
                return true;
            }
        }
        return false;
    }

    @Override
    public final void layoutChild(CoordinatorLayout coordinatorLayout, View child, int layoutDirection) {
        View firstDependency = findFirstDependency(coordinatorLayout.getDependencies(child));
        if (firstDependency != null) {
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
            Rect rect = this.childRect;
            // The area starts at the header's bottom, lies inside padding and margins, and is one
            // parent-height tall, so the view can extend below the parent.
            rect.set(coordinatorLayout.getPaddingLeft() + layoutParams.leftMargin, firstDependency.getBottom() + layoutParams.topMargin, (coordinatorLayout.getWidth() - coordinatorLayout.getPaddingRight()) - layoutParams.rightMargin, ((coordinatorLayout.getHeight() + firstDependency.getBottom()) - coordinatorLayout.getPaddingBottom()) - layoutParams.bottomMargin);
            WindowInsetsCompat lastWindowInsets = coordinatorLayout.getLastWindowInsets();
            // Horizontal insets are applied only when the parent fits system windows and the child
            // does not.
            if (lastWindowInsets != null && ViewCompat.getFitsSystemWindows(coordinatorLayout) && !ViewCompat.getFitsSystemWindows(child)) {
                rect.left = lastWindowInsets.getSystemWindowInsetLeft() + rect.left;
                rect.right -= lastWindowInsets.getSystemWindowInsetRight();
            }
            Rect rect2 = this.outRect;
            int gravity = layoutParams.gravity;
            // A gravity of 0 is replaced by a fixed default before GravityCompat places the
            // measured child in the area.
            if (gravity == 0) {
                gravity = 8388659;
            }
            GravityCompat.apply(gravity, child.getMeasuredWidth(), child.getMeasuredHeight(), rect, rect2, layoutDirection);
            int overlapPixelsForOffset = getOverlapPixelsForOffset(firstDependency);
            child.layout(rect2.left, rect2.top - overlapPixelsForOffset, rect2.right, rect2.bottom - overlapPixelsForOffset);
            this.overlapOffset = rect2.top - firstDependency.getBottom();
            return;
        }
        coordinatorLayout.onLayoutChild(child, layoutDirection);
        this.overlapOffset = 0;
    }

    public HeaderScrollingViewBehavior(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
