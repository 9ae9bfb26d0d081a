/*
 * Grid layout manager whose vertical scrolling stays off until scrollEnabled is set; the bottom
 * sheet turns it on when expanding and off when collapsing.
 */
package com.renletix.obnetec.ui.bubblespersonal.bubblesscreen.managers

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager

class LockedLinearLayoutManager : GridLayoutManager {

    var scrollEnabled = false

    constructor(context: Context, spanCount: Int) : super(context, spanCount)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    )

    /**
     * Both the flag and the grid's own check must allow scrolling.
     */
    override fun canScrollVertically() = scrollEnabled && super.canScrollVertically()
}
