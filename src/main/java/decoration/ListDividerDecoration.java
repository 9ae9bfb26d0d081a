/*
 * Reserves room after each item in getItemOffsets, at the bottom for vertical lists and at the
 * right for horizontal ones, and paints the divider into that room in onDraw. Both steps ask
 * hasDivider, so the reserved space and the drawing agree on the last item when drawLastDivider is
 * off. While divider is null, nothing is reserved or drawn.
 */
package decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a divider drawable between the rows of a list (orientation 1, vertical) or between its
 * columns (orientation 0, horizontal). The divider after the last item is drawn only when
 * drawLastDivider is set.
 */
public final class ListDividerDecoration extends RecyclerView.ItemDecoration {
    public final Context context;
    public final int orientation;
    public boolean drawLastDivider = true;
    public Drawable divider;
    /**
     * Reused for every child in onDraw, so drawing does not allocate a Rect for each row.
     */
    private final Rect bounds = new Rect();

    public ListDividerDecoration(Context context, int orientation) {
        this.context = context;
        this.orientation = orientation;
    }

    /**
     * Applies from the next layout and draw pass. Setting null turns off both the reserved space
     * and the painting.
     */
    public final void setDrawable(Drawable drawable) {
        this.divider = drawable;
    }

    /**
     * When drawLastDivider is off, only items whose adapter position is known and before the last
     * get a divider. With 5 items, positions 0 to 3 get one and position 4 gets none. A child
     * being removed reports NO_POSITION and also gets none.
     */
    private boolean hasDivider(View child, RecyclerView parent, RecyclerView.State state) {
        if (drawLastDivider) {
            return true;
        }
        int position = parent.getChildAdapterPosition(child);
        return position != RecyclerView.NO_POSITION && position < state.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (divider == null || !hasDivider(view, parent, state)) {
            outRect.set(0, 0, 0, 0);
        } else if (orientation == 1) {
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            // Any orientation value other than 1 lands here and is laid out as horizontal,
            // reserving the drawable's width on the right.
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (divider == null || parent.getLayoutManager() == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(child, parent, state)) {
                continue;
            }
            // The decorated bounds include the offset reserved in getItemOffsets, so the divider
            // is painted inside that strip at the item's bottom or right edge.
            parent.getDecoratedBoundsWithMargins(child, bounds);
            if (orientation == 1) {
                // Adding the child's translation makes the divider move with an item while it
                // animates. The divider spans the list's width inside its padding.
                int bottom = bounds.bottom + Math.round(child.getTranslationY());
                divider.setBounds(parent.getPaddingLeft(), bottom - divider.getIntrinsicHeight(),
                        parent.getWidth() - parent.getPaddingRight(), bottom);
            } else {
                // The horizontal case mirrors the vertical one: the divider takes the drawable's
                // width at the item's right edge and spans the height inside the padding.
                int right = bounds.right + Math.round(child.getTranslationX());
                divider.setBounds(right - divider.getIntrinsicWidth(), parent.getPaddingTop(),
                        right, parent.getHeight() - parent.getPaddingBottom());
            }
            divider.draw(canvas);
        }
    }
}
