/*
 * Rotated view group whose paging can be switched off. While pagingEnabled is false, it reports
 * that it cannot scroll in either direction and neither intercepts nor consumes touch events.
 * While it is true, every override defers to the superclass.
 */
package app.paging2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;

import ui.calendar.RotatedViewGroup;

public final class NonSwipeableViewPager extends RotatedViewGroup {

    public boolean pagingEnabled = true;

    public NonSwipeableViewPager(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        // The && short-circuits, so the superclass is not consulted while paging is off.
        return pagingEnabled && super.canScrollHorizontally(direction);
    }

    @Override
    public boolean canScrollVertically(int direction) {
        return pagingEnabled && super.canScrollVertically(direction);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return pagingEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return pagingEnabled && super.onTouchEvent(ev);
    }

    public void setPagingEnabled(boolean enabled) {
        // Takes effect on the next scroll query or touch event.
        pagingEnabled = enabled;
    }
}
