package app.mydocuments;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

/**
 * Smooth scroller whose getVerticalSnapPreference() always yields -1 (SNAP_TO_START). Everything else is inherited from LinearSmoothScroller.
 */
public final class NoPositionLayoutManager extends LinearSmoothScroller {
    @Override
    public final int getVerticalSnapPreference() {
        return -1;
    }

    public NoPositionLayoutManager(Context context) {
        super(context);
    }
}
