package com.renletix.obnetec.ui.bubblespersonal.bubblesscreen.view

import adapters.BubblesGridAdapter
import adapters.BubblesGridAdapter.BubblesListViewHolder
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
     * Drag start, show overlay and scroll start request the overlay, with haptic feedback that
     * ignores the global setting. All other events, including clicks, request it hidden.
     */
    override fun showDetails(bubbleState: BubbleEvent, item: BubbleItem?) {
        val adapter = (adapter as BubblesGridAdapter)
        var shouldShowOverlay = false
        when (bubbleState) {
            BubbleEvent.START_DRAGGING -> {
                findSelectedViewHolder(adapter)?.let {
                    // The editing id is copied from the selected bubble only when that bubble's
                    // holder is on screen.
                    adapter.editingBubbleId = adapter.selectedBubbleId
                    adapter.setEditMode(true)
                }
                trackBubbleSelected(item)
                shouldShowOverlay = true
            }

            BubbleEvent.SHOW_OVERLAY -> {
                findSelectedViewHolder(adapter)?.let {
                    adapter.editingBubbleId = adapter.selectedBubbleId
                    adapter.setEditMode(true)
                }
                findSelectedViewHolder(adapter)?.let { adapter.setRemoveButtonVisibility(it, true) }
                trackBubbleSelected(item)
                shouldShowOverlay = true
            }

            BubbleEvent.ON_BUBBLE_CLICKED -> item?.let { bubblesGridListenerCallback.onBubbleClick(it) }

            BubbleEvent.DISMISS_OVERLAY, BubbleEvent.END_DRAGGING -> {
                clearSelectedBubble(adapter)
                trackBubbleSelected(item)
            }

            BubbleEvent.START_SCROLL -> {
                trackBubbleSelected(item)
                shouldShowOverlay = true
            }

            BubbleEvent.START_SWIPE, BubbleEvent.SWIPE_COMPLETED -> {
                clearSelectedBubble(adapter)
            }

            else -> Unit
        }
        if (shouldShowOverlay) {
            performHapticFeedback(HapticFeedbackConstants.LONG_PRESS, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)
        }
        bubblesGridListenerCallback.overlayVisibilityRequest(shouldShowOverlay)
    }

    private fun findSelectedViewHolder(adapter: BubblesGridAdapter): BubblesListViewHolder? =
        adapter.findPositionById(adapter.selectedBubbleId)?.let {
            (findViewHolderForAdapterPosition(it) as BubblesListViewHolder)
        }

    private fun trackBubbleSelected(item: BubbleItem?) {
        item?.name?.let { bubblesGridListenerCallback.trackBubbleSelected(it) }
    }

    private fun clearSelectedBubble(adapter: BubblesGridAdapter) {
        // Edit mode is cleared only when the editing bubble's holder is found on screen. Otherwise
        // the editing id and edit mode are left as they are.
        adapter.editingBubbleId.apply {
            adapter.findPositionById(this)?.let {
                (findViewHolderForAdapterPosition(it) as BubblesListViewHolder)
            }?.let { selectedHolder ->
                adapter.setRemoveButtonVisibility(selectedHolder, false)
                adapter.editingBubbleId = ""
                adapter.setEditMode(false)
            }
        }
    }

    override fun showItems(dataSet: ArrayList<BubbleItem>) {
        bubblesGridListenerCallback.updatedBubblesList(dataSet)
    }

    override fun onItemMoved(from: Int, to: Int) {
        (adapter as BubblesGridAdapter).onItemMoved(from, to)
    }

    override fun setSelectedPosition(position: Int) {
        val adapter = adapter as BubblesGridAdapter
        findSelectedViewHolder(adapter)?.let {
            it.itemView.findViewById<FrameLayout>(R.id.flBubbleRemoval).visibility = View.GONE
            // The removed item is read before removeAt. Afterwards, notifyItemRangeChanged rebinds
            // the items that shifted down from the removed position.
            bubblesGridListenerCallback.trackBubbleRemovedFromGrid(adapter.dataSet[position])
            adapter.recyclerView.layoutManager?.scrollToPosition(position)
            adapter.dataSet.removeAt(position)
            adapter.notifyItemRangeRemoved(position, 1)
            adapter.notifyItemRangeChanged(position, adapter.dataSet.size, null)
            adapter.editingBubbleId = ""
            adapter.setEditMode(false)
            adapter.adapterListener.updatedBubblesList(adapter.dataSet)
            bubblesGridListenerCallback.overlayVisibilityRequest(false)
        }
    }

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder) {
        // Dragging is started through the ItemTouchHelper for the given holder.
        itemTouchHelper.startDrag(viewHolder)
    }

}
