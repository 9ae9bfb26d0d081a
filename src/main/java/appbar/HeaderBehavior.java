/*
 * Lets a user drag a header view vertically inside a CoordinatorLayout and then fling it, storing
 * the position as ViewOffsetBehavior's top-and-bottom offset. onInterceptTouchEvent decides on
 * ACTION_DOWN whether a drag may start, and claims the gesture once movement passes the touch
 * slop. onTouchEvent then turns each move into a clamped offset change and, on release, starts an
 * OverScroller fling that FlingRunnable advances once per animation frame. Both touch callbacks
 * share the pointer id, last Y, drag flag, velocity tracker and scroller. Subclasses enable
 * dragging and set its limits through canDragView, getMaxDragOffset, getScrollRange and the offset
 * hooks.
 */
package appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.core.math.MathUtils;

import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.ViewOffsetBehavior;

public abstract class HeaderBehavior<V extends View> extends ViewOffsetBehavior<V> {
    /**
     * Id of the followed pointer, or -1 when there is none. It is reset on each ACTION_DOWN and
     * when the gesture ends.
     */
    public int activePointerId;
    public FlingRunnable flingRunnable;
    public boolean isBeingDragged;
    public int lastTouchY;
    public OverScroller scroller;
    /**
     * Scaled touch slop in pixels. It stays -1 until the first intercepted event reads it from
     * ViewConfiguration.
     */
    public int touchSlop;
    /**
     * Obtained on an ACTION_DOWN that starts a drag, and recycled and nulled when onTouchEvent
     * sees ACTION_UP or ACTION_CANCEL.
     */
    public VelocityTracker velocityTracker;

    /**
     * Each run advances the shared scroller, moves the header to the scroller's current Y through
     * applyOffset, and reposts itself. Once the scroller reports no more progress, it calls
     * onFlingFinished.
     */
    public final class FlingRunnable implements Runnable {
        public final CoordinatorLayout parentLayout;
        public final V child;

        public FlingRunnable(CoordinatorLayout coordinatorLayout, V child) {
            this.parentLayout = coordinatorLayout;
            this.child = child;
        }

        @Override
        public final void run() {
            OverScroller overScroller;
            // Does nothing when the child or the scroller is missing.
            if (this.child != null && (overScroller = HeaderBehavior.this.scroller) != null) {
                if (overScroller.computeScrollOffset()) {
                    HeaderBehavior headerBehavior = HeaderBehavior.this;
                    headerBehavior.applyOffset(this.parentLayout, this.child, headerBehavior.scroller.getCurrY());
                    // Passes itself back to ViewCompat.postOnAnimation for the next step while the scroller still
                    // reports progress.
                    ViewCompat.postOnAnimation(this.child, this);
                    return;
                }
                HeaderBehavior.this.onFlingFinished(this.parentLayout, this.child);
            }
        }
    }

    public HeaderBehavior() {
        this.activePointerId = -1;
        this.touchSlop = -1;
    }

    /**
     * Applies dy against the sibling-facing offset, so new offset = current - dy. For example, dy
     * 30 from offset 0 requests -30, moving the header up 30 px.
     */
    public final int scrollByDelta(CoordinatorLayout coordinatorLayout, V child, int dy, int minOffset, int maxOffset) {
        return applyClampedOffset(coordinatorLayout, child, getTopBottomOffsetForScrollingSibling() - dy, minOffset, maxOffset);
    }

    /**
     * Sets the offset clamped to [minOffset, maxOffset] and returns the distance moved,
     * currentOffset - clamped. Nothing changes and 0 is returned when minOffset is 0, when the
     * current offset already lies outside the range, or when clamping leaves it unchanged.
     * Example: current -10, newOffset -250 and range [-200, 0] clamp to -200 and return 190.
     */
    public int applyClampedOffset(CoordinatorLayout coordinatorLayout, V child, int newOffset, int minOffset, int maxOffset) {
        int clampedOffset;
        int currentOffset = getTopAndBottomOffset();
        if (minOffset != 0 && currentOffset >= minOffset && currentOffset <= maxOffset && currentOffset != (clampedOffset = MathUtils.clamp(newOffset, minOffset, maxOffset))) {
            setTopAndBottomOffset(clampedOffset);
            return currentOffset - clampedOffset;
        }
        return 0;
    }

    /**
     * Used by the fling. Integer.MIN_VALUE as the minimum always passes the non-zero test, so the
     * limits come from the bounds given to the scroller.
     */
    public final int applyOffset(CoordinatorLayout coordinatorLayout, V child, int newOffset) {
        return applyClampedOffset(coordinatorLayout, child, newOffset, Integer.MIN_VALUE, Integer.MAX_VALUE);
    }

    /**
     * The base returns false, so no drag starts unless a subclass overrides this.
     */
    public boolean canDragView(V child) {
        return false;
    }

    /**
     * Lowest offset a drag may reach: the header can move up by its full height.
     */
    public int getMaxDragOffset(V child) {
        return -child.getHeight();
    }

    public int getScrollRange(V child) {
        return child.getHeight();
    }

    /**
     * Offset that drag deltas are applied to. Subclasses may override it to report a different
     * starting point.
     */
    public int getTopBottomOffsetForScrollingSibling() {
        return getTopAndBottomOffset();
    }

    public void onFlingFinished(CoordinatorLayout coordinatorLayout, V child) {
    }

    @Override
    public final boolean onInterceptTouchEvent(CoordinatorLayout coordinatorLayout, V child, MotionEvent motionEvent) {
        // Read lazily because the context first becomes available here.
        if (this.touchSlop < 0) {
            this.touchSlop = ViewConfiguration.get(coordinatorLayout.getContext()).getScaledTouchSlop();
        }
        // On ACTION_MOVE (2) during an eligible drag, intercept once the finger is more than the
        // slop away from the last recorded Y. The new Y is stored so onTouchEvent measures deltas
        // from there.
        if (motionEvent.getActionMasked() == 2 && this.isBeingDragged) {
            int pointerId = this.activePointerId;
            if (pointerId == -1) {
                return false;
            }
            int findPointerIndex = motionEvent.findPointerIndex(pointerId);
            if (findPointerIndex == -1) {
                return false;
            }
            int y = (int) motionEvent.getY(findPointerIndex);
            if (Math.abs(y - this.lastTouchY) > this.touchSlop) {
                this.lastTouchY = y;
                return true;
            }
        }
        // On ACTION_DOWN (0), a drag may start only if canDragView allows it and the touch lands
        // inside the child's bounds.
        if (motionEvent.getActionMasked() == 0) {
            this.activePointerId = -1;
            int downX = (int) motionEvent.getX();
            int downY = (int) motionEvent.getY();
            this.isBeingDragged = canDragView(child) && coordinatorLayout.isPointInChildBounds(child, downX, downY);
            if (this.isBeingDragged) {
                this.lastTouchY = downY;
                this.activePointerId = motionEvent.getPointerId(0);
                if (this.velocityTracker == null) {
                    this.velocityTracker = VelocityTracker.obtain();
                }
                OverScroller overScroller = this.scroller;
                // Touching during a running fling stops it and claims the gesture immediately, so
                // the header halts under the finger.
                if (overScroller != null && !overScroller.isFinished()) {
                    this.scroller.abortAnimation();
                    return true;
                }
            }
        }
        // Every intercepted event feeds the tracker, so the release velocity covers the whole
        // gesture.
        VelocityTracker velocityTracker = this.velocityTracker;
        if (velocityTracker != null) {
            velocityTracker.addMovement(motionEvent);
        }
        return false;
    }

    @Override
    public final boolean onTouchEvent(CoordinatorLayout coordinatorLayout, V child, MotionEvent motionEvent) {
        int actionMasked = motionEvent.getActionMasked();
        boolean flingHandled = false;
        // ACTION_MOVE: dy is positive when the finger moves up. The drag is limited to
        // [getMaxDragOffset, 0], e.g. [-200, 0] for a 200 px header.
        if (actionMasked == 2) {
            int findPointerIndex = motionEvent.findPointerIndex(this.activePointerId);
            if (findPointerIndex == -1) {
                return false;
            }
            int y = (int) motionEvent.getY(findPointerIndex);
            int dy = this.lastTouchY - y;
            this.lastTouchY = y;
            scrollByDelta(coordinatorLayout, child, dy, getMaxDragOffset(child), 0);
        } else if (actionMasked == 6) {
            // A pointer went up: keep tracking with the other one
            int newPointerIndex = motionEvent.getActionIndex() == 0 ? 1 : 0;
            this.activePointerId = motionEvent.getPointerId(newPointerIndex);
            // Adding 0.5 before the int cast rounds the new pointer's Y to the nearest pixel for
            // positive coordinates.
            this.lastTouchY = (int) (motionEvent.getY(newPointerIndex) + 0.5f);
        } else if (actionMasked == 1 || actionMasked == 3) {
            // Only ACTION_UP (1) can fling. ACTION_CANCEL (3) just ends the drag below.
            if (actionMasked == 1) {
                VelocityTracker velocityTracker = this.velocityTracker;
                if (velocityTracker != null) {
                    velocityTracker.addMovement(motionEvent);
                    // A unit of 1000 makes the velocity pixels per second.
                    this.velocityTracker.computeCurrentVelocity(1000);
                    float yVelocity = this.velocityTracker.getYVelocity(this.activePointerId);
                    int scrollRange = -getScrollRange(child);
                    // Any fling runnable still pending is removed, so two runnables never drive
                    // the offset at once.
                    if (this.flingRunnable != null) {
                        child.removeCallbacks(this.flingRunnable);
                        this.flingRunnable = null;
                    }
                    if (this.scroller == null) {
                        this.scroller = new OverScroller(child.getContext());
                    }
                    // Flings vertically from the current offset within the Y bounds [-scrollRange,
                    // 0], with X fixed at 0.
                    this.scroller.fling(0, getTopAndBottomOffset(), 0, Math.round(yVelocity), 0, 0, scrollRange, 0);
                    // If the fling has no distance to travel, onFlingFinished runs right away
                    // instead of a runnable being posted.
                    if (this.scroller.computeScrollOffset()) {
                        FlingRunnable flingRunnable = new FlingRunnable(coordinatorLayout, child);
                        this.flingRunnable = flingRunnable;
                        ViewCompat.postOnAnimation(child, flingRunnable);
                    } else {
                        onFlingFinished(coordinatorLayout, child);
                    }
                    flingHandled = true;
                }
            }
            // Drag state is cleared for both up and cancel. The tracker is recycled here, so the
            // addMovement below is skipped for these actions.
            this.isBeingDragged = false;
            this.activePointerId = -1;
            VelocityTracker velocityTracker2 = this.velocityTracker;
            if (velocityTracker2 != null) {
                velocityTracker2.recycle();
                this.velocityTracker = null;
            }
        }
        if (this.velocityTracker != null) {
            this.velocityTracker.addMovement(motionEvent);
        }
        // The event is consumed while dragging, and on a release that started or finished a fling.
        if (this.isBeingDragged || flingHandled) {
            return true;
        }
        return false;
    }

    public HeaderBehavior(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.activePointerId = -1;
        this.touchSlop = -1;
    }
}
