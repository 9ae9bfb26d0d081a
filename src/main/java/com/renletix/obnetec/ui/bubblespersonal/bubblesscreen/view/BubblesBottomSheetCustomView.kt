/*
 * Bottom sheet panel that inflates its layout in each constructor, caches child lookups by id,
 * works out collapsed and expanded heights from the laid-out list and shadow image, and switches a
 * BottomSheetBehavior between the two states. bottomSheetBehavior and bottomSheetListener are
 * lateinit and must be assigned before toggling, clicking or applying heights. Height queries read
 * measured views, so they only give meaningful values after layout, and the list must use
 * LockedLinearLayoutManager.
 */
package com.renletix.obnetec.ui.bubblespersonal.bubblesscreen.view

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.search.callbacks.ItemClickListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.renletix.obnetec.R
import com.renletix.obnetec.ui.bubblespersonal.bubblesscreen.managers.LockedLinearLayoutManager
import items.BottomBubbleItem
import kotlin.Pair
import kotlin.math.min

class BubblesBottomSheetCustomView : FrameLayout, ItemClickListener {

    constructor(context: Context) : super(context) {
        inflate(context, R.layout.bubbles_bottom_sheet_layout, this)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(context, R.layout.bubbles_bottom_sheet_layout, this)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        inflate(context, R.layout.bubbles_bottom_sheet_layout, this)
    }

    private var topOffset = 0
    @JvmField
    var expanded = false
    private val animatorSet = AnimatorSet()

    lateinit var bottomSheetBehavior: BottomSheetBehavior<View>
    lateinit var bottomSheetListener: BottomSheetListener

    private val viewCache = mutableMapOf<Int, View?>()

    /**
     * Uses the bottom edge of the item at position 0, which includes any offset above it, or 0
     * when that item has no view yet.
     */
    private fun getAdapterItemHeight(): Int {
        val firstChild =
            findCachedView<RecyclerView>(R.id.rvBottomSheet)!!.layoutManager?.findViewByPosition(0)
        return firstChild?.bottom ?: 0
    }

    /**
     * First is the collapsed height, second the expanded height capped by topOffset plus half the
     * expand button; e.g. item 120, shadow 40, 3 rows, topOffset 500, button 60 give collapsed 120
     * + 40 - 25 = 135 and expanded min(530, 40 + 360) = 400.
     */
    private fun getBottomSheetHeights(): Pair<Int, Int> {
        val adapterItemHeight = getAdapterItemHeight()
        val oneRowHeight = adapterItemHeight + findCachedView<ImageView>(R.id.ivShadowTopLeft)?.height!! - 25
        val maxRowHeight =
            findCachedView<ImageView>(R.id.ivShadowTopLeft)?.height!! + (adapterItemHeight * getNumberOfRows())
        val halfButtonHeight = findCachedView<FrameLayout>(R.id.flButtonExpand)!!.height / 2
        val maxRowHeightLimited = topOffset + halfButtonHeight
        return Pair(
            first = oneRowHeight,
            second = min(maxRowHeightLimited, maxRowHeight)
        )
    }

    private fun getNumberOfRows(): Int {
        val numberOfColumns =
            (findCachedView<RecyclerView>(R.id.rvBottomSheet)!!.layoutManager as LockedLinearLayoutManager).spanCount
        val numberOfItems = findCachedView<RecyclerView>(R.id.rvBottomSheet)!!.adapter?.itemCount?: 0
        // Ceiling division: 7 items over 3 columns give 2 + 1 = 3 rows, and an empty adapter gives
        // 0.
        val numberOfRows = numberOfItems / numberOfColumns + if (numberOfItems % numberOfColumns == 0) 0 else 1
        return numberOfRows
    }

    private fun setCollapsedHeight(height: Int) {
        bottomSheetBehavior.peekHeight = height
    }

    private fun setExpandedHeight(height: Int) {
        // The root, clickable area and adapter container all follow the new height, the container
        // minus the shadow image; requestLayout makes the changed params take effect.
        layoutParams.height = height
        findCachedView<ConstraintLayout>(R.id.clExpandClickableArea)!!.layoutParams.height = height
        findCachedView<FrameLayout>(R.id.flAdapterContainer)!!.layoutParams.height =
            height - findCachedView<ImageView>(R.id.ivShadowTopLeft)?.height!!
        findCachedView<FrameLayout>(R.id.flAdapterContainer)?.requestLayout()
        findCachedView<RecyclerView>(R.id.rvBottomSheet)?.requestLayout()
        requestLayout()
    }

    override fun onItemClicked(item: BottomBubbleItem) {
        bottomSheetListener.onItemClicked(item)
    }


    fun toggleExpanded() {
        // Collapsing scrolls the list to the top and locks its scrolling. Expanding notifies the
        // listener, reports scroll position 0 and unlocks scrolling. These side effects run before
        // the new state is assigned.
        bottomSheetBehavior.state = if (bottomSheetBehavior.state == STATE_EXPANDED) {
            findCachedView<RecyclerView>(R.id.rvBottomSheet)!!.scrollToPosition(0)
            if (findCachedView<RecyclerView>(R.id.rvBottomSheet)!!.layoutManager is LockedLinearLayoutManager) {
                (findCachedView<RecyclerView>(R.id.rvBottomSheet)!!.layoutManager as LockedLinearLayoutManager).scrollEnabled =
                    false
            }
            STATE_COLLAPSED
        } else {
            bottomSheetListener.onExpandPressed()
            bottomSheetListener.onScrolled(0f)
            if (findCachedView<RecyclerView>(R.id.rvBottomSheet)!!.layoutManager is LockedLinearLayoutManager) {
                (findCachedView<RecyclerView>(R.id.rvBottomSheet)!!.layoutManager as LockedLinearLayoutManager).scrollEnabled =
                    true
            }
            STATE_EXPANDED
        }
    }

    fun isExpanded(): Boolean {
        // Returns false instead of throwing when bottomSheetBehavior has not been assigned yet.
        return ::bottomSheetBehavior.isInitialized && bottomSheetBehavior.state == STATE_EXPANDED
    }

    fun createTranslationAnimator(
        y: Float,
        animationDurationInMillis: Long,
    ): ObjectAnimator {
        // The property name resolves to the view's setTranslationY, so the expand button animates
        // from its current offset to y.
        return ObjectAnimator.ofFloat(findCachedView<FrameLayout>(R.id.flButtonExpand), "TranslationY", y)
            .apply {
                duration = animationDurationInMillis
                interpolator = DecelerateInterpolator()
            }
    }

    fun <T : View> findCachedView(id: Int): T? {
        // getOrPut treats a stored null as absent, so an id that was not found is looked up again
        // next time. The cast is unchecked after erasure, so a wrong T fails at the caller.
        return viewCache.getOrPut(id) { findViewById<T>(id) } as? T
    }

    companion object {
        /**
         * Companion helpers give outside callers access to the private height setters and query.
         */
        fun applyHeights(
            view: BubblesBottomSheetCustomView,
            peekHeight: Int,
            windowHeight: Int,
        ) {
            view.setCollapsedHeight(peekHeight)
            view.setExpandedHeight(windowHeight)
        }

        fun queryBottomSheetHeights(view: BubblesBottomSheetCustomView): Pair<Int, Int> {
            return view.getBottomSheetHeights()
        }

        const val defaultIndex = 0
    }

    /**
     * Receives expand presses, scroll position reports and forwarded item clicks from this panel.
     */
    interface BottomSheetListener {
        fun onScrolled(yPosition: Float)
        fun onExpandPressed()
        fun onItemClicked(item: BottomBubbleItem)
    }


}
