/*
 * Callbacks through which StickyHeaderDecoration locates, inflates and binds the pinned header.
 */
package app.labresults;

import android.view.View;

public interface StickyHeaderListener {
    void bindHeader(View view, int i);

    int findHeaderPosition(int i);

    int getHeaderLayoutId();

    boolean isHeaderPosition(int i);
}
