package com.renletix.obnetec.ui.adapters.stickyheaders;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ui.scroll.ScrollRestoreListener;

/**
 * A LinearLayoutManager for lists whose adapter implements StickyHeaderSource. While y is set,
 * a copy of the header row of the first visible section is drawn over the top edge of the list,
 * until the next header pushes it away. A scroll asked for before the list has children waits in
 * pendingScrollPosition and pendingScrollOffset until ScrollRestoreListener applies it after the
 * next layout.
 */
public class StickyHeadersLinearLayoutManager extends LinearLayoutManager {
    /** Headers are pinned only while this is set. */
    public boolean y;
    public int pendingScrollPosition = RecyclerView.NO_POSITION;
    public int pendingScrollOffset = Integer.MIN_VALUE;
    private RecyclerView recyclerView;
    private StickyHeaderSource headerAdapter;
    private RecyclerView.ViewHolder headerHolder;
    private int headerHolderPosition = RecyclerView.NO_POSITION;
    private final RecyclerView.ItemDecoration headerDrawer = new RecyclerView.ItemDecoration() {
        @Override
        public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
            drawHeader(canvas, parent);
        }
    };

    public StickyHeadersLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        recyclerView = view;
        setHeaderAdapter(view.getAdapter());
        view.addItemDecoration(headerDrawer);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        view.removeItemDecoration(headerDrawer);
        recyclerView = null;
        super.onDetachedFromWindow(view, recycler);
    }

    @Override
    public void onAdapterChanged(RecyclerView.Adapter oldAdapter, RecyclerView.Adapter newAdapter) {
        super.onAdapterChanged(oldAdapter, newAdapter);
        setHeaderAdapter(newAdapter);
    }

    private void setHeaderAdapter(RecyclerView.Adapter adapter) {
        headerAdapter = adapter instanceof StickyHeaderSource ? (StickyHeaderSource) adapter : null;
        // The old adapter's header view is dropped without callbacks: it belongs to that adapter.
        headerHolder = null;
        headerHolderPosition = RecyclerView.NO_POSITION;
        headerHolderPosition = RecyclerView.NO_POSITION;
    }

    @Override
    public void onItemsChanged(RecyclerView view) {
        headerHolderPosition = RecyclerView.NO_POSITION;
    }

    @Override
    public void onItemsAdded(RecyclerView view, int positionStart, int itemCount) {
        headerHolderPosition = RecyclerView.NO_POSITION;
    }

    @Override
    public void onItemsRemoved(RecyclerView view, int positionStart, int itemCount) {
        headerHolderPosition = RecyclerView.NO_POSITION;
    }

    @Override
    public void onItemsUpdated(RecyclerView view, int positionStart, int itemCount) {
        headerHolderPosition = RecyclerView.NO_POSITION;
    }

    @Override
    public void onItemsMoved(RecyclerView view, int from, int to, int itemCount) {
        headerHolderPosition = RecyclerView.NO_POSITION;
    }

    @Override
    public void scrollToPositionWithOffset(int position, int offset) {
        if (recyclerView != null && getChildCount() == 0) {
            // Nothing is laid out yet: keep the request until the next layout is done.
            pendingScrollPosition = position;
            pendingScrollOffset = offset;
            recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ScrollRestoreListener(this, recyclerView.getViewTreeObserver()));
            return;
        }
        super.scrollToPositionWithOffset(position, offset);
    }

    private void drawHeader(Canvas canvas, RecyclerView parent) {
        if (!y || headerAdapter == null || getOrientation() != VERTICAL || getChildCount() == 0) {
            setHeaderHolder(null);
            return;
        }
        View first = getChildAt(0);
        int firstPosition = getPosition(first);
        // Rows laid out for an older list are skipped until the next layout.
        int headerPosition = firstPosition < getItemCount() ? firstPosition : RecyclerView.NO_POSITION;
        while (headerPosition >= 0 && !headerAdapter.isStickyHeader(headerPosition)) {
            headerPosition--;
        }
        // No section above the first row, or its header row is still fully in place.
        if (headerPosition < 0 || (headerPosition == firstPosition && first.getTop() >= parent.getPaddingTop())) {
            setHeaderHolder(null);
            return;
        }
        View header = headerView(parent, headerPosition);
        int top = parent.getPaddingTop();
        // The next section's header pushes the pinned one up as it reaches it.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int position = getPosition(child);
            if (position > headerPosition && position < getItemCount() && headerAdapter.isStickyHeader(position)) {
                top = Math.min(top, child.getTop() - header.getHeight());
                break;
            }
        }
        canvas.save();
        canvas.translate(parent.getPaddingLeft(), top);
        header.draw(canvas);
        canvas.restore();
    }

    private View headerView(RecyclerView parent, int position) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        int viewType = adapter.getItemViewType(position);
        if (headerHolder == null || headerHolder.getItemViewType() != viewType) {
            setHeaderHolder(adapter.createViewHolder(parent, viewType));
        }
        if (headerHolderPosition != position) {
            adapter.bindViewHolder(headerHolder, position);
            headerHolderPosition = position;
        }
        View view = headerHolder.itemView;
        int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        return view;
    }

    /** Swaps the pinned header, telling the adapter which view stops and which starts being pinned. */
    private void setHeaderHolder(RecyclerView.ViewHolder holder) {
        if (holder == headerHolder) {
            return;
        }
        RecyclerView.Adapter adapter = recyclerView != null ? recyclerView.getAdapter() : null;
        StickyHeaderSource.HeaderViewCallbacks callbacks = adapter instanceof StickyHeaderSource.HeaderViewCallbacks
                ? (StickyHeaderSource.HeaderViewCallbacks) adapter : null;
        if (headerHolder != null && callbacks != null) {
            callbacks.onHeaderReleased(headerHolder.itemView);
        }
        headerHolder = holder;
        headerHolderPosition = RecyclerView.NO_POSITION;
        if (holder != null && callbacks != null) {
            callbacks.onHeaderStuck(holder.itemView);
        }
    }
}
