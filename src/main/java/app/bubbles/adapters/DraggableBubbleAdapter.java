/*
 * Shows BubbleItem icons at a fixed size, each with a removal button, and reorders the list when
 * BubbleSwipeCallback reports a move. A move changes dataSet in place, notifies the RecyclerView
 * once, and then passes the whole list to adapterListener.showItems. editingBubbleId and
 * selectedBubbleId start as empty strings and are read and written by BubbleLongClickListener,
 * where an empty editing id means no edit is in progress. Bubble presses go to
 * DialogActionListener (code 7), and removal presses go to ActionClickListener with the holder
 * (code 8). findPositionById maps a bubble id back to its current index.
 */
package app.bubbles.adapters;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import bubbles3.BubbleType;

import com.renletix.obnetec.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import items.BubbleItem;
import app.bubbles.swipe.BubbleSwipeCallback;
import app.clicklisteners.ActionClickListener;
import app.clicklisteners.DialogActionListener;
import timber.log.Timber;
import app.search.callbacks.ResultsView;
import app.search.callbacks.ViewHolderBinder;

import java.util.ArrayList;
import java.util.Collections;

public final class DraggableBubbleAdapter extends RecyclerView.Adapter<DraggableBubbleAdapter.DraggableBubbleViewHolder> implements BubbleSwipeCallback.MoveListener {
    public static final int DEFAULT_VIEW_TYPE;
    /**
     * Applied to both the width and the height of each icon on every bind. Layout params take
     * pixel values.
     */
    public final int bubbleSize;
    public final ResultsView adapterListener;
    public final ArrayList<BubbleItem> dataSet;
    public final ViewHolderBinder dragListener;
    public boolean isEditMode;
    /**
     * Set in onAttachedToRecyclerView.
     */
    public RecyclerView recyclerView;
    /**
     * The id of the bubble in edit mode, or "" when none is being edited.
     */
    public String editingBubbleId;
    /**
     * Overwritten with the bubble's id on each long press of a draggable bubble.
     */
    public String selectedBubbleId;

    static {
        DEFAULT_VIEW_TYPE = 0;
        new Companion(null);
    }

    // Moves the item one step at a time so the items in between keep their order.
    @Override
    public final void onItemMoved(int fromPosition, int toPosition) {
        IndexOutOfBoundsException exc = null;
        // Only the lower bound of fromPosition and the upper bound of toPosition are checked here.
        // Other out-of-range values surface as IndexOutOfBoundsException and are caught below.
        if (fromPosition >= 0) {
            if (toPosition <= this.dataSet.size() - 1) {
                try {
                    // Moving down the list, for example from 1 to 3: swaps (1,2) then (2,3). The
                    // item ends at 3, and the old items 2 and 3 shift to 1 and 2.
                    if (fromPosition < toPosition) {
                        int position = fromPosition;
                        while (position < toPosition) {
                            ArrayList<BubbleItem> arrayList = this.dataSet;
                            int next = position + 1;
                            Collections.swap(arrayList, position, next);
                            position = next;
                        }
                    } else {
                        // Moving up the list, for example from 3 to 1: last is 2, and the swaps
                        // are (3,2) then (2,1). The loop stops once the swap at last is done. When
                        // the positions are equal, last exceeds fromPosition, so nothing is
                        // swapped, but the notify and showItems calls below still run.
                        int last = toPosition + 1;
                        if (last <= fromPosition) {
                            int position = fromPosition;
                            while (true) {
                                ArrayList<BubbleItem> dataSet = this.dataSet;
                                int previous = position - 1;
                                Collections.swap(dataSet, position, previous);
                                if (position == last) {
                                    break;
                                } else {
                                    position = previous;
                                }
                            }
                        }
                    }
                } catch (IndexOutOfBoundsException e) {
                    exc = e;
                }
                // After an exception the move is only logged. Neither the RecyclerView nor
                // adapterListener is told about it.
                if (exc != null) {
                    Timber.tag("BubblesGridAdapter").log(Log.DEBUG, "can't swap item, " + exc);
                    return;
                }
                // One notifyItemMoved matches the chain of adjacent swaps, because their net
                // effect is removing the item at fromPosition and inserting it at toPosition.
                notifyItemMoved(fromPosition, toPosition);
                this.adapterListener.showItems(this.dataSet);
            }
        }
    }

    @Override
    public final void onBindViewHolder(DraggableBubbleViewHolder draggableBubbleViewHolder, int position) {
        // The item comes from the position argument, which is valid for every bind, even while
        // moves are pending.
        BubbleItem bubbleItem = this.dataSet.get(position);
        // Width and height are written into the icon's existing params object.
        ViewGroup.LayoutParams layoutParams = ((ImageView) draggableBubbleViewHolder.itemView.findViewById(R.id.ivBubble)).getLayoutParams();
        layoutParams.width = layoutParams.height = this.bubbleSize;
        ((ImageView) draggableBubbleViewHolder.itemView.findViewById(R.id.ivBubble)).setImageResource(BubbleType.LOOKUP.getIconRes(bubbleItem.keyId, bubbleItem.bubbleId));
        ((ImageView) draggableBubbleViewHolder.itemView.findViewById(R.id.ivBubble)).setOnLongClickListener(new BubbleLongClickListener(bubbleItem, this, draggableBubbleViewHolder));
        ((ImageView) draggableBubbleViewHolder.itemView.findViewById(R.id.ivBubble)).setOnClickListener(new DialogActionListener(this, bubbleItem, 7));
        ((FrameLayout) draggableBubbleViewHolder.itemView.findViewById(R.id.flBubbleRemoval)).setOnClickListener(new ActionClickListener(this, draggableBubbleViewHolder, 8));
    }

    @Override
    public final DraggableBubbleViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new DraggableBubbleViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_draggable_bubble, viewGroup, false));
    }

    /**
     * A hidden remove button is GONE, so it takes no space.
     */
    public final void setRemoveButtonVisibility(DraggableBubbleViewHolder draggableBubbleViewHolder, boolean visible) {
        ((FrameLayout) draggableBubbleViewHolder.itemView.findViewById(R.id.flBubbleRemoval)).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static final class DraggableBubbleViewHolder extends RecyclerView.ViewHolder {
        public DraggableBubbleViewHolder(View view) {
            super(view);
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Keeps the RecyclerView this adapter was attached to.
        this.recyclerView = recyclerView;
    }

    public DraggableBubbleAdapter(ArrayList<BubbleItem> arrayList, int bubbleSize, ResultsView resultsView, ViewHolderBinder viewHolderBinder) {
        this.dataSet = arrayList;
        this.bubbleSize = bubbleSize;
        this.adapterListener = resultsView;
        this.dragListener = viewHolderBinder;
        // Both ids start as "", not null, so BubbleLongClickListener can call length() and compare
        // them directly.
        this.editingBubbleId = "";
        this.selectedBubbleId = "";
    }

    @Override
    public final int getItemCount() {
        return this.dataSet.size();
    }

    /**
     * Scans dataSet from index 0 and returns the index of the first bubble whose bubbleId equals
     * str. For ids ["a","b","a"] and "a" it returns 0. It returns null when nothing matches or the
     * list is empty.
     */
    public final Integer findPositionById(String str) {
        Integer num = null;
        int i = 0;
        int size = this.dataSet.size();
        while (true) {
            if (i >= size) {
                break;
            } else if (Intrinsics.areEqual(this.dataSet.get(i).bubbleId, str)) {
                num = Integer.valueOf(i);
                break;
            } else {
                i++;
            }
        }
        return num;
    }
}
