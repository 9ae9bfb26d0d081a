/*
 * Works through StickyHeadersLinearLayoutManager's public pendingScrollPosition and
 * pendingScrollOffset fields: after the next layout pass it scrolls there and resets both.
 */
package ui.scroll;

import android.view.ViewTreeObserver;

import com.renletix.obnetec.ui.adapters.stickyheaders.StickyHeadersLinearLayoutManager;

// Applies a pending scroll position once the first layout pass is done.
public final class ScrollRestoreListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final StickyHeadersLinearLayoutManager layoutManager;
    public final ViewTreeObserver observer;

    public ScrollRestoreListener(StickyHeadersLinearLayoutManager stickyHeadersLinearLayoutManager, ViewTreeObserver viewTreeObserver) {
        this.layoutManager = stickyHeadersLinearLayoutManager;
        this.observer = viewTreeObserver;
    }

    @Override
    public final void onGlobalLayout() {
        // Removed first, so it runs only once even when nothing is pending.
        this.observer.removeOnGlobalLayoutListener(this);
        int position = this.layoutManager.pendingScrollPosition;
        // -1 means no pending position; after scrolling, both fields go back to -1 and
        // Integer.MIN_VALUE so the same scroll is not applied again.
        if (position != -1) {
            StickyHeadersLinearLayoutManager stickyHeadersLinearLayoutManager = this.layoutManager;
            stickyHeadersLinearLayoutManager.scrollToPositionWithOffset(position, stickyHeadersLinearLayoutManager.pendingScrollOffset);
            this.layoutManager.pendingScrollPosition = -1;
            this.layoutManager.pendingScrollOffset = Integer.MIN_VALUE;
        }
    }
}
