/*
 * A list view that scrolls to its last row whenever its size changes or scrollBottom is called.
 */
package com.vc.gui.views;

import android.content.Context;
import android.util.AttributeSet;

public class ChatList extends SafeTouchListView {
    private static final boolean PRINT_LOG = false;

    /**
     * Selects the last row. With zero or one rows the position is at most 0, so nothing is
     * selected.
     */
    private final Runnable mScrollBottomRunnable = new Runnable() {
        @Override
        public void run() {
            final int count = getCount();
            final int position = count - 1;
            if ( position > 0 ) {
                setSelection( position );
            }
        }
    };

    public ChatList(Context context) {
        super(context);
    }

    public ChatList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatList(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        scrollBottom();
    }

    /**
     * Removing the callback before posting keeps at most one scroll pending, so repeated calls
     * collapse into one run on the UI thread.
     */
    public void scrollBottom() {
        removeCallbacks( mScrollBottomRunnable );
        post( mScrollBottomRunnable );
    }
}
