/*
 * Behaves as a NestedScrollView except toward nested scrolling children. Every onNestedScroll
 * overload forwards the child's consumed distances but reports zero unconsumed distance, so the
 * superclass is given nothing left over to scroll by.
 */
package com.renletix.obnetec.ui.obligations.additionaldetails.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.widget.NestedScrollView

// Scroll left over by nested children is never applied to this view.
class NonConsumingInnerScrollNesterScrollView(context: Context, attrs: AttributeSet?) : NestedScrollView(context, attrs) {

    override fun onNestedScroll(target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, type: Int, consumed: IntArray) {
        super.onNestedScroll(target, dxConsumed, dyConsumed, 0, 0, type, consumed)
    }

    override fun onNestedScroll(target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, type: Int) {
        super.onNestedScroll(target, dxConsumed, dyConsumed, 0, 0, type)
    }

    /**
     * Passing consumed as true tells the superclass that the child already handled the fling,
     * whatever the child reported.
     */
    override fun onNestedFling(target: View, velocityX: Float, velocityY: Float, consumed: Boolean) =
            super.onNestedFling(target, velocityX, velocityY, true)

    override fun onNestedScroll(target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int) {
        super.onNestedScroll(target, dxConsumed, dyConsumed, 0, 0)
    }
}
