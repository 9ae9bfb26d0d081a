/*
 * Sets each grid cell's offsets so the gaps come out even. Each column's left and right shares of
 * spacing are set in proportion to its column index. With includeEdge the first row also gets a
 * top gap and every row a bottom gap; without it, every row but the first gets a top gap.
 */
package decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps between the cells of a grid of spanCount columns; with includeEdge the outer edges get
 * the same gap.
 */
public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    /**
     * Must be above zero, since it divides every offset and the column index below.
     */
    public final int spanCount;
    public final int spacing;
    public final boolean includeEdge;

    public GridSpacingDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        if (includeEdge) {
            // With spanCount 3, spacing 30 and includeEdge, column 0 gets left 30 and right 10,
            // column 1 gets 20 and 20, and column 2 gets 10 and 30. Every inner gap sums to 30,
            // and so does each outer edge.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            if (position < spanCount) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        } else {
            // Without edges, spanCount 3 and spacing 30 give column 0 left 0 and right 20, column
            // 1 10 and 10, and column 2 20 and 0. The inner gaps still sum to 30, and the outer
            // edges get nothing.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            if (position >= spanCount) {
                outRect.top = spacing;
            }
        }
    }
}
