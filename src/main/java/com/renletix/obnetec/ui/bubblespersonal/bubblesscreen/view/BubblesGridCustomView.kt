/*
 * RecyclerView that turns bubble events into edit-mode changes on its DraggableBubbleAdapter,
 * tracking calls and overlay requests to a BubblesGridListener. It also removes the selected
 * bubble on request and starts drags through an ItemTouchHelper. Both lateinit fields must be set,
 * and the adapter must be a DraggableBubbleAdapter, before any event arrives, since the handlers
 * cast it. Edit-mode changes only happen when the relevant bubble's holder is currently bound.
 */
package com.renletix.obnetec.ui.bubblespersonal.bubblesscreen.view

import app.bubbles.adapters.DraggableBubbleAdapter
import app.bubbles.adapters.DraggableBubbleAdapter.DraggableBubbleViewHolder
import android.content.Context
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import callbacks.BubblesGridListener
import app.search.callbacks.ResultsView
import app.search.callbacks.ViewHolderBinder
import com.renletix.obnetec.R
import bubbles3.BubbleEvent
import items.BubbleItem
import app.bubbles.swipe.BubbleSwipeCallback

class BubblesGridCustomView : RecyclerView, BubbleSwipeCallback.MoveListener, ResultsView, ViewHolderBinder {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    lateinit var itemTouchHelper: ItemTouchHelper
    lateinit var bubblesGridListenerCallback: BubblesGridListener

    /**
     * Long clicks that start or repeat a selection set shouldShowOverlay, which adds haptic
     * feedback. Every event ends with an overlay request, so all other events ask to hide it.
     */
    override fun showDetails(bubbleState: BubbleEvent, item: BubbleItem?) {
        val adapter = (adapter as DraggableBubbleAdapter)
        var shouldShowOverlay = false
        when (bubbleState) {
            BubbleEvent.EVENT_LONG_CLICK_ON_DRAGGABLE_NOT_EDIT_MODE -> {
                // Edit mode starts on the selected bubble only if its holder is found, while
                // tracking and the overlay happen either way.
                findSelectedViewHolder(adapter)?.let {
                    adapter.editingBubbleId = adapter.selectedBubbleId
                    adapter.isEditMode = true
                }
                trackBubbleSelected(item)
                shouldShowOverlay = true
            }

            BubbleEvent.EVENT_LONG_CLICK_ON_DRAGGABLE_AND_REMOVABLE_NOT_EDIT_MODE -> {
                findSelectedViewHolder(adapter)?.let {
                    adapter.editingBubbleId = adapter.selectedBubbleId
                    adapter.isEditMode = true
                }
                findSelectedViewHolder(adapter)?.let { adapter.setRemoveButtonVisibility(it, true) }
                trackBubbleSelected(item)
                shouldShowOverlay = true
            }

            BubbleEvent.EVENT_CLICK_NOT_EDIT_MODE -> item?.let { bubblesGridListenerCallback.onBubbleClick(it) }

            BubbleEvent.EVENT_CLICK_EDIT_MODE, BubbleEvent.EVENT_CLICK_OUT_OF_BUBBLES -> {
                clearSelectedBubble(adapter)
                trackBubbleSelected(item)
            }

            BubbleEvent.EVENT_LONG_CLICK_ON_DRAGGABLE_EDIT_MODE_SAME_BUBBLE -> {
                trackBubbleSelected(item)
                shouldShowOverlay = true
            }

            BubbleEvent.EVENT_LONG_CLICK_ON_DRAGGABLE_EDIT_MODE_DIFFERENT_BUBBLE, BubbleEvent.EVENT_LONG_CLICK_NOT_DRAGGABLE_EDIT_MODE -> {
                clearSelectedBubble(adapter)
            }

            else -> Unit
        }
        if (shouldShowOverlay) {
            performHapticFeedback(HapticFeedbackConstants.LONG_PRESS, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)
        }
        bubblesGridListenerCallback.overlayVisibilityRequest(shouldShowOverlay)
    }

    /**
     * Null when the selected id has no adapter position or no holder is bound at that position.
     */
    private fun findSelectedViewHolder(adapter: DraggableBubbleAdapter): DraggableBubbleViewHolder? =
        adapter.findPositionById(adapter.selectedBubbleId)?.let {
            (findViewHolderForAdapterPosition(it) as? DraggableBubbleViewHolder)
        }

    private fun trackBubbleSelected(item: BubbleItem?) {
        item?.name?.let { bubblesGridListenerCallback.trackBubbleSelected(it) }
    }

    private fun clearSelectedBubble(adapter: DraggableBubbleAdapter) {
        // If the editing bubble's holder cannot be found, editingBubbleId and isEditMode stay as
        // they were.
        adapter.editingBubbleId.apply {
            adapter.findPositionById(this)?.let {
                (findViewHolderForAdapterPosition(it) as? DraggableBubbleViewHolder)
            }?.let { selectedHolder ->
                adapter.setRemoveButtonVisibility(selectedHolder, false)
                adapter.editingBubbleId = ""
                adapter.isEditMode = false
            }
        }
    }

    override fun showItems(dataSet: ArrayList<BubbleItem>) {
        bubblesGridListenerCallback.updatedBubblesList(dataSet)
    }

    /**
     * Moves are applied by the adapter itself.
     */
    override fun onItemMoved(from: Int, to: Int) {
        (adapter as DraggableBubbleAdapter).onItemMoved(from, to)
    }

    /**
     * Runs only while the selected bubble's holder is bound. It hides the remove button and tracks
     * the item before removal shifts positions.
     */
    override fun setSelectedPosition(position: Int) {
        val adapter = adapter as DraggableBubbleAdapter
        findSelectedViewHolder(adapter)?.let {
            it.itemView.findViewById<FrameLayout>(R.id.flBubbleRemoval)!!.visibility = View.GONE
            bubblesGridListenerCallback.trackBubbleRemovedFromGrid(adapter.dataSet[position])
            adapter.recyclerView.layoutManager?.scrollToPosition(position)
            adapter.dataSet.removeAt(position)
            adapter.notifyItemRangeRemoved(position, 1)
            // After one item is removed, every later item is marked changed so its bound position
            // refreshes; e.g. removing position 1 from 5 items leaves 4 and marks positions 1 to
            // 3.
            adapter.notifyItemRangeChanged(position, adapter.dataSet.size - position, null)
            adapter.editingBubbleId = ""
            adapter.isEditMode = false
            adapter.adapterListener.showItems(adapter.dataSet)
            bubblesGridListenerCallback.overlayVisibilityRequest(false)
        }
    }

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder) {
        // Begins a manual drag of the given holder through itemTouchHelper, which must already be
        // set.
        itemTouchHelper.startDrag(viewHolder)
    }

}
