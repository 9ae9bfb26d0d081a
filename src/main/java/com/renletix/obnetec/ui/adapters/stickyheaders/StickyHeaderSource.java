package com.renletix.obnetec.ui.adapters.stickyheaders;

import android.view.View;

/**
 * Implemented by an adapter whose list is cut into sections: it tells which rows head a section,
 * so StickyHeadersLinearLayoutManager can keep the current section's header at the top.
 */
public interface StickyHeaderSource {
    boolean isStickyHeader(int position);

    /**
     * Optional: told when a header view becomes the pinned one at the top and when it stops
     * being pinned.
     */
    interface HeaderViewCallbacks {
        void onHeaderStuck(View header);

        void onHeaderReleased(View header);
    }
}
