/*
 * A RecyclerView item decoration that reserves space above every item but the first and draws the
 * given drawable as a divider between neighbouring children. Each divider is inset from both edges
 * by a dimension resource instead of by the list's padding.
 */
package ui.dialog2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.renletix.obnetec.ObnetecApp;
import com.renletix.obnetec.R;

public final class ContextDividerDecoration extends RecyclerView.ItemDecoration {
    public Drawable divider;

    public ContextDividerDecoration(Drawable drawable) {
        this.divider = drawable;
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
        Context context;
        // Falls back to the application context when the list or its context is missing, only to
        // read the inset dimension.
        if (recyclerView == null || recyclerView.getContext() == null) {
            context = ObnetecApp.appContext;
        } else {
            context = recyclerView.getContext();
        }
        int dimensionPixelSize = context.getResources().getDimensionPixelSize(R.dimen.context_divider_decoration_dimension);
        // Example: a 1080 pixel wide list with a 48 pixel inset draws each divider from x 48 to x
        // 1032.
        int width = recyclerView.getWidth() - dimensionPixelSize;
        int childCount = recyclerView.getChildCount();
        // Draws an inset divider below each child except the last one
        for (int i = 0; i <= childCount - 2; i++) {
            View childAt = recyclerView.getChildAt(i);
            // Each divider starts at the child's bottom plus its bottom margin and is as tall as
            // the drawable's intrinsic height, filling the gap the offsets reserved.
            int bottom = childAt.getBottom() + ((RecyclerView.LayoutParams) childAt.getLayoutParams()).bottomMargin;
            int intrinsicHeight = this.divider.getIntrinsicHeight() + bottom;
            this.divider.setBounds(dimensionPixelSize, bottom, width, intrinsicHeight);
            this.divider.draw(canvas);
        }
    }
}
