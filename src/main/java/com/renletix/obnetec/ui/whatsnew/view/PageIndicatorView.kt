/*
 * Draws a horizontal row of dot views as a page indicator. addDots appends image views that share
 * one drawable resource, and setActiveIndicator moves the selected state from the previous dot to
 * the new one so the drawable can show the active dot differently. activeIndex is -1 until the
 * first selection. In the layout editor it previews five dots with the first active.
 */
package com.renletix.obnetec.ui.whatsnew.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.res.ResourcesCompat
import app.common2.DensityUtils
import com.renletix.obnetec.R

class PageIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val dots: ArrayList<View> = ArrayList()
    private var activeIndex: Int = -1
    /**
     * Sizes are in dp and are converted to pixels each time addDots runs.
     */
    private val dotSize: Float = 10F
    private val dotSpacing: Float = 5F

    init {
        orientation = HORIZONTAL

        if (isInEditMode) {
            addDots(5)
            setActiveIndicator(0)
        }
    }

    private fun setSelectDot(index: Int) {
        (dots[index] as ImageView).isSelected = true
        activeIndex = index
    }

    fun addDots(count: Int) {
        val dotSizePX = DensityUtils.dpToPx(dotSize).toInt()
        val dotSpacingPX = DensityUtils.dpToPx(dotSpacing).toInt()

        // A count of zero or less adds nothing; a later call appends after existing dots, so their
        // indices keep counting on from the current size.
        for (i in 1..count) {
            val dot = AppCompatImageView(context)
            val drawableDot = ResourcesCompat.getDrawable(resources, R.drawable.ic_page_indicator_drawable_dot, null)
            val layoutParams = ViewGroup.MarginLayoutParams(dotSizePX, dotSizePX).apply {
                setMargins(dotSpacingPX, 0, dotSpacingPX, 0)
            }

            dot.background = drawableDot
            dot.layoutParams = layoutParams
            addView(dot)
            dots.add(dot)
        }
    }

    fun setActiveIndicator(activeIndex: Int) {
        // The first call only selects; later calls clear the old dot first, and passing the
        // current index does nothing. The index must be below the number of dots added, or the
        // list access throws.
        if (this.activeIndex == -1) {
            setSelectDot(activeIndex)
        } else if (this.activeIndex != activeIndex) {
            (dots[this.activeIndex] as ImageView).isSelected = false
            setSelectDot(activeIndex)
        }
    }
}
