/*
 * A horizontal scroll view that forwards every scroll position change to one optional listener and
 * whose touch scrolling can be switched off. setScrollable is the ScrollableContainer hook that
 * other code uses to freeze it, for example around the bubble animations.
 */
package com.renletix.obnetec.ui.bubbles.bubblesscreen.customs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

import app.base.common.screens.bubbles.grid.listener.ScrollableContainer;

public class ScrollViewWithListener extends HorizontalScrollView implements ScrollableContainer {
    public ScrollListener scrollListener;
    /**
     * Starts true; only setScrollable changes it.
     */
    public boolean scrollable = true;

    public ScrollViewWithListener(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // When scrolling is off, the touch is reported as handled but never reaches the scroll
        // logic, so finger drags do nothing; programmatic scrolls such as fullScroll still work.
        return !this.scrollable || super.onTouchEvent(ev);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The listener is called after super, so it sees the new position already applied.
        super.onScrollChanged(l, t, oldl, oldt);
        if (this.scrollListener != null) {
            this.scrollListener.onScrolled(l, t, oldl, oldt);
        }
    }

    public void setOnScrollListener(ScrollListener scrollListener2) {
        this.scrollListener = scrollListener2;
    }

    @Override
    public void setScrollable(boolean scrollable2) {
        this.scrollable = scrollable2;
    }

    public ScrollViewWithListener(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    public interface ScrollListener {
        void onScrolled(int i, int i2, int i3, int i4);
    }
}
