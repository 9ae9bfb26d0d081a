/*
 * Lays out all adapter items as fixed-size square bubbles in horizontal strips, one strip per
 * indentation entry, filling them right to left in round-robin order. A vertical scroll gesture
 * becomes a horizontal shift: scrollVerticallyBy changes scrollOffset and then lays out every item
 * again. scrollOffset is the only lasting scroll state, and columnTops is scratch space for one
 * pass. onItemsRemoved nudges scrollOffset back toward zero.
 */
package com.renletix.obnetec.ui.bubblespersonal.bubblesscreen.managers

import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView

class CustomGridLayoutManager(
    private val recyclerView: RecyclerView,
    private val rowIndentationArrayPx: IntArray,
    private val bubbleWidthPx: Int,
    private val bubbleMarginPx: Int
) : RecyclerView.LayoutManager(
) {
    private var scrollOffset = 0
    /**
     * Despite the name, spanCount is the number of horizontal strips, and item i goes into strip i
     * % spanCount.
     */
    private var spanCount = rowIndentationArrayPx.size
    private var columnTops = IntArray(spanCount)

    override fun canScrollVertically() = true

    override fun scrollVerticallyBy(
        dy: Int,
        recycler: RecyclerView.Recycler?,
        state: RecyclerView.State?,
    )
            : Int {
        var dyWrapper = dy
        if (childCount == 0) {
            dyWrapper = 0
        } else {
            val firstView = getChildAt(0)
            // Child index of the first item in the last group, e.g. 8 children and 3 strips give 7
            // - 7 % 3 = 6; its left edge marks how far left the content reaches.
            val lastView = getChildAt(childCount - 1 - ((childCount - 1) % spanCount))
            val firstViewRightBorder = if (firstView != null) getDecoratedRight(firstView) + rowIndentationArrayPx[0] else 0
            val lastViewLeftBorder = if (lastView != null) getDecoratedLeft(lastView) else 0
            // The whole dy is either applied or dropped. A negative dy, which moves bubbles right,
            // stops once the leftmost group starts at x 0 or beyond. A positive dy stops once the
            // first bubble plus its indentation ends at or inside the right edge.
            if (dyWrapper < 0 && lastViewLeftBorder >= 0 || dyWrapper > 0 && firstViewRightBorder <= width) {
                dyWrapper = 0
            }
        }
        scrollOffset += dyWrapper
        layoutBubbles(recycler)
        return dyWrapper
    }

    private fun layoutBubbles(recycler: RecyclerView.Recycler?) {
        recycler?.let {
            detachAndScrapAttachedViews(it)
            for (i in 0 until itemCount) {
                val view = it.getViewForPosition(i)
                addView(view)
                val row = i / spanCount
                val column = i % spanCount
                // The first items start from the right edge; each later item goes left of the previous one with the same index modulo spanCount
                val start: Int
                // E.g. width 1000, bubble 100, margin 10, indentations 87, 30, 0 and scrollOffset
                // 0: item 0 gets left 813 and top 0, and item 3 in the same strip gets 813 - 100 -
                // 10 = 703.
                val offset = if (row == 0) {
                    start = width - bubbleWidthPx - rowIndentationArrayPx[column]
                    scrollOffset
                } else {
                    start = columnTops[column] - bubbleWidthPx
                    bubbleMarginPx
                }
                val left = start - offset
                val top = (bubbleWidthPx + bubbleMarginPx) * column
                val right = left + bubbleWidthPx
                val bottom = top + bubbleWidthPx

                measureChild(view, bubbleWidthPx, bubbleMarginPx)

                layoutDecorated(view, left, top, right, bottom)
                columnTops[column] = left
            }
            columnTops = rowIndentationArrayPx.clone()
            // Scrapped views not reused in this pass go back to the pool; toList copies the scrap
            // list first because recycling edits it.
            recycler.scrapList.toList().forEach { recycler.recycleView(it.itemView) }
        }
    }

    override fun onItemsAdded(recyclerView: RecyclerView, positionStart: Int, itemCount: Int) {
        ViewCompat.postInvalidateOnAnimation(recyclerView)
    }

    override fun onItemsRemoved(recyclerView: RecyclerView, positionStart: Int, itemCount: Int) {
        if (childCount > 0) {
            val firstViewRightBorder = getChildAt(0)!!.right + rowIndentationArrayPx[0]
            val itemLastRowLenght =  childCount % spanCount
            // Only acts when the child count fills whole groups and content is shifted right. It
            // moves back by the overhang past the right edge if that is from 1 to bubble width
            // minus 1, else by one bubble width; e.g. a border at 1050 with width 1000 adds 50.
            if (itemLastRowLenght == 0 && scrollOffset < 0) {
                val distanceBetweenWidthAndRightmostView = firstViewRightBorder - width
                if (distanceBetweenWidthAndRightmostView in 1 until bubbleWidthPx) {
                    scrollOffset += distanceBetweenWidthAndRightmostView
                } else {
                    scrollOffset += bubbleWidthPx
                }
            }
        }
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        layoutBubbles(recycler)
        ViewCompat.postInvalidateOnAnimation(recyclerView)
    }


    override fun generateDefaultLayoutParams() =
        RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    companion object {
        // The array length sets the strip count: three strips by default, two in the alternate
        // set.
        val defaultIndentations = intArrayOf(87, 30, 0)
        val altIndentations = intArrayOf(55, 0)
    }
}
