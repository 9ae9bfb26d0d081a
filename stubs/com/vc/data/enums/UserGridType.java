// Stand-in for the video-call engine SDK (com.vc, not served by any registry): how the in-call user grid is laid out.
package com.vc.data.enums;

import android.widget.RelativeLayout;

import com.vc.data.gui.GridLayoutParams;
import com.vc.data.gui.Margin;

public enum UserGridType {
    NONE(0, 0),
    PORTRAIT(3, 3),
    PORTRAIT_MINIMIZED(1, 1),
    LANDSCAPE(4, 4),
    LANDSCAPE_MINIMIZED(1, 1);

    private final int mColumnCount;
    private final int mVisibleColumnCount;

    UserGridType(int columnCount, int visibleColumnCount) {
        mColumnCount = columnCount;
        mVisibleColumnCount = visibleColumnCount;
    }

    public static UserGridType getType(boolean isPortrait, boolean minimizeAvailable, boolean minimize) {
        boolean minimized = minimizeAvailable && minimize;
        if (isPortrait) {
            return minimized ? PORTRAIT_MINIMIZED : PORTRAIT;
        }
        return minimized ? LANDSCAPE_MINIMIZED : LANDSCAPE;
    }

    public boolean isMinimized() {
        return this == PORTRAIT_MINIMIZED || this == LANDSCAPE_MINIMIZED;
    }

    public GridLayoutParams getGridLayoutParams(Margin portraitMargin, Margin landscapeMargin) {
        boolean portrait = this == PORTRAIT || this == PORTRAIT_MINIMIZED;
        return new GridLayoutParams(mColumnCount, mVisibleColumnCount,
                portrait ? portraitMargin : landscapeMargin,
                portrait ? RelativeLayout.ALIGN_PARENT_BOTTOM : RelativeLayout.ALIGN_PARENT_RIGHT,
                portrait, 0);
    }
}
