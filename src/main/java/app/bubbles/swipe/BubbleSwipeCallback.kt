/*
 * Lets a RecyclerView item be dragged in any direction only when its BubbleItem is private, and
 * reports each accepted move to a MoveListener. Swiping is turned off. Both the movement flags and
 * the move check read the item's private flag from the adapter's dataSet.
 */
package app.bubbles.swipe

import android.graphics.Canvas

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import app.bubbles.adapters.DraggableBubbleAdapter

import items.BubbleItem

class BubbleSwipeCallback(val listener: MoveListener) : ItemTouchHelper.Callback() {
    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        // The check is on the target, not the dragged holder. A dragged item only trades places
        // with private items, and a refused move leaves the list and the listener untouched.
        if (isItemSwipeable(recyclerView, target)) {
            listener.onItemMoved(viewHolder.adapterPosition, target.adapterPosition)
            return true
        }

        return false
    }

    /**
     * Both casts throw ClassCastException if the list uses another adapter or holds other item
     * types. The result decides dragging, not swiping.
     */
    fun isItemSwipeable(recyclerView: RecyclerView, target: RecyclerView.ViewHolder) =
        ((recyclerView.adapter as DraggableBubbleAdapter).dataSet[target.adapterPosition] as BubbleItem).isPrivate

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // Drag in every direction, no swipe
        val dragFlags = if (isItemSwipeable(recyclerView, viewHolder))
            // A private item gets all four direction flags in one drag mask. Any other item gets
            // 0, so ItemTouchHelper never starts a drag on it.
            ItemTouchHelper.START.or(ItemTouchHelper.END)
                .or(ItemTouchHelper.UP)
                .or(ItemTouchHelper.DOWN) else 0

        // Swipe flags are 0, so ItemTouchHelper does not swipe and the empty onSwiped is not
        // reached.
        return makeMovementFlags(dragFlags, 0)
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        // Redraws the whole list after each frame the helper draws for the moving item.
        recyclerView.invalidate()
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

    }

    interface MoveListener {
        fun onItemMoved(fromPosition: Int, toPosition: Int)
    }
}
