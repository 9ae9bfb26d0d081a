/*
 * Forwards a row tap from DataBindingAdapter to its listener with the position captured at bind
 * time and the tapped view; with no listener set, the tap is only traced.
 */
package app.listing;

import android.view.View;

import okhttp.tracing.ClickTrace;

public final class ItemClickListener implements View.OnClickListener {
    public final DataBindingAdapter adapter;
    public final int position;

    public ItemClickListener(DataBindingAdapter dataBindingAdapter, int position) {
        this.adapter = dataBindingAdapter;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        ClickTrace.onClickEnter(v);
        try {
            if (this.adapter.listener != null) {
                this.adapter.listener.onItemClick(this.position, v);
            }
        } finally {
            ClickTrace.onClickExit();
        }
    }
}
