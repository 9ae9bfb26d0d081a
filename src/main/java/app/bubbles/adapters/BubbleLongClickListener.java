/*
 * Handles a long press on a bubble shown by DraggableBubbleAdapter. It picks a BubbleEvent from
 * the item's isDraggable and isRemovable flags and from the adapter's editingBubbleId. It starts a
 * drag through dragListener.bindViewHolder only when no bubble is being edited or the pressed
 * bubble is the one being edited. The chosen event and the item then go to
 * adapterListener.showDetails. For draggable items it writes the adapter's shared
 * selectedBubbleId.
 */
package app.bubbles.adapters;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import items.BubbleItem;
import bubbles3.BubbleEvent;

public final class BubbleLongClickListener implements View.OnLongClickListener {
    public final BubbleItem bubbleItem;
    public final DraggableBubbleAdapter.DraggableBubbleViewHolder holder;
    public final DraggableBubbleAdapter adapter;

    public BubbleLongClickListener(BubbleItem bubbleItem, DraggableBubbleAdapter draggableBubbleAdapter, DraggableBubbleAdapter.DraggableBubbleViewHolder draggableBubbleViewHolder) {
        this.bubbleItem = bubbleItem;
        this.adapter = draggableBubbleAdapter;
        this.holder = draggableBubbleViewHolder;
    }

    @Override
    public final boolean onLongClick(View view) {
        BubbleEvent bubbleEvent;
        final BubbleEvent notEditModeEvent = BubbleEvent.EVENT_LONG_CLICK_ON_DRAGGABLE_NOT_EDIT_MODE;
        final BubbleItem bubbleItem = this.bubbleItem;
        final DraggableBubbleAdapter draggableBubbleAdapter = this.adapter;
        final DraggableBubbleAdapter.DraggableBubbleViewHolder draggableBubbleViewHolder = this.holder;
        if (bubbleItem.isDraggable) {
            // Set before the comparison below, so that check compares the editing id with this
            // bubble's id.
            draggableBubbleAdapter.selectedBubbleId = bubbleItem.bubbleId;
            // An empty editingBubbleId means no bubble is being edited, so the drag starts.
            if (draggableBubbleAdapter.editingBubbleId.length() == 0) {
                draggableBubbleAdapter.dragListener.bindViewHolder(draggableBubbleViewHolder);
                bubbleEvent = notEditModeEvent;
            } else if (Intrinsics.areEqual(draggableBubbleAdapter.editingBubbleId, draggableBubbleAdapter.selectedBubbleId)) {
                draggableBubbleAdapter.dragListener.bindViewHolder(draggableBubbleViewHolder);
                bubbleEvent = BubbleEvent.EVENT_LONG_CLICK_ON_DRAGGABLE_EDIT_MODE_SAME_BUBBLE;
            } else {
                // Another bubble is being edited, so no drag starts here.
                bubbleEvent = BubbleEvent.EVENT_LONG_CLICK_ON_DRAGGABLE_EDIT_MODE_DIFFERENT_BUBBLE;
            }
        } else {
            // A non-draggable bubble leaves selectedBubbleId unchanged and never starts a drag,
            // whatever the edit state.
            bubbleEvent = BubbleEvent.EVENT_LONG_CLICK_NOT_DRAGGABLE_EDIT_MODE;
        }
        // Removable bubbles report their own event when long-pressed outside edit mode.
        BubbleEvent reportedEvent = (bubbleItem.isRemovable && bubbleEvent == notEditModeEvent) ? BubbleEvent.EVENT_LONG_CLICK_ON_DRAGGABLE_AND_REMOVABLE_NOT_EDIT_MODE : bubbleEvent;
        draggableBubbleAdapter.adapterListener.showDetails(reportedEvent, bubbleItem);
        // Returning true consumes the press, so Android does not also deliver a normal click for
        // it.
        return true;
    }
}
