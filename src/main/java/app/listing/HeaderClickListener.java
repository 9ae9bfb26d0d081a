/*
 * Forwards a tap on any row of StickyHeaderAdapter to its listener, if one is set; the row
 * position is not passed on.
 */
package app.listing;

import android.view.View;

import okhttp.tracing.ClickTrace;

public final class HeaderClickListener implements View.OnClickListener {
    public final StickyHeaderAdapter adapter;
    public final int position;

    public HeaderClickListener(StickyHeaderAdapter stickyHeaderAdapter, int position) {
        this.adapter = stickyHeaderAdapter;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        ClickTrace.onClickEnter(v);
        try {
            // The listener is read at tap time, so one set after binding still receives taps.
            StickyHeaderAdapter.Listener listener = this.adapter.listener;
            if (listener != null) {
                listener.onStickyHeaderClicked();
            }
        } finally {
            ClickTrace.onClickExit();
        }
    }
}
