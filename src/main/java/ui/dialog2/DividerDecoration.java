/*
 * A RecyclerView item decoration that reserves room above every item after the first and draws the
 * divider drawable under each child but the last, spanning the list's width inside its left and
 * right padding.
 */
package ui.dialog2;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class DividerDecoration extends RecyclerView.ItemDecoration {
    public Drawable divider;

    public DividerDecoration(Drawable drawable) {
        this.divider = drawable;
    }

    /**
     * Draws from the child's bottom plus its bottom margin down by the drawable's intrinsic
     * height, between the given x bounds; a null child draws nothing.
     */
    public final void drawDivider(int left, int right, Canvas canvas, View view) {
        if (view != null) {
            int bottom = view.getBottom() + ((RecyclerView.LayoutParams) view.getLayoutParams()).bottomMargin;
            int intrinsicHeight = this.divider.getIntrinsicHeight() + bottom;
            this.divider.setBounds(left, bottom, right, intrinsicHeight);
            this.divider.draw(canvas);
        }
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        super.getItemOffsets(rect, view, recyclerView, state);
        // Every item except the first leaves room for a divider above it
        if (recyclerView.getChildAdapterPosition(view) != 0) {
            rect.top = this.divider.getIntrinsicHeight();
        }
    }

    @Override
    public final void onDraw(Canvas canvas, RecyclerView recyclerView) {
        int paddingLeft = recyclerView.getPaddingLeft();
        // Example: a width of 1080 with 16 pixels of padding on each side gives dividers from x 16
        // to x 1064.
        int width = recyclerView.getWidth() - recyclerView.getPaddingRight();
        int childCount = recyclerView.getChildCount();
        // Draws a divider below each child except the last one
        for (int i = 0; i <= childCount - 2; i++) {
            drawDivider(paddingLeft, width, canvas, recyclerView.getChildAt(i));
        }
    }
}
