package app.bubbles.grid;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The bubbles grid's decoration. CustomGridLayoutManager already places each bubble with its row
 * indentation and spacing, so the decoration adds no offsets of its own.
 */
public final class BubblesItemDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, 0);
    }
}
