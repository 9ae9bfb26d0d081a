/*
 * Shows a check mark icon next to a text; both views come from an inflated layout. Their colors,
 * text and start margin are set from XML attributes or from the public setters. init must inflate
 * the layout before it looks up the two child views. Colors are passed as resolved color values,
 * not resource ids. Margins travel as dp: the XML dimension is converted from pixels to dp, and
 * applyStartMargin turns dp back into pixels, which is the same path setTextStartMargin uses.
 */
package com.renletix.obnetec.ui.custom.checkmark

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat

import com.renletix.obnetec.R

@SuppressLint("CustomViewStyleable")
class CheckMarkView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private val textView: TextView
    private val iconView: ImageView

    init {
        // Inflating first is required, because the two findViewById calls below can only find
        // views that this layout has added.
        inflate(context, R.layout.checkmark_view_layout, this)

        iconView = rootView.findViewById(R.id.icon)
        textView = rootView.findViewById(R.id.text)

        attrs?.let {
            val typedAttr = context.theme.obtainStyledAttributes(
                attrs, R.styleable.CheckMarkView, 0, 0
            )

            try {
                val text = typedAttr.getString(R.styleable.CheckMarkView_check_mark_text)
                val checkMarkColor = typedAttr.getColor(
                    R.styleable.CheckMarkView_check_mark_color,
                    ContextCompat.getColor(context, R.color.yale_blue)
                )
                val textColor = typedAttr.getColor(
                    R.styleable.CheckMarkView_check_mark_text_color,
                    ContextCompat.getColor(context, R.color.yale_blue)
                )
                // Pixels are divided by density to get dp, and applyStartMargin multiplies the
                // value back: 16dp at density 3 gives 48 px, then 16, then 48 px again.
                val startMargin = typedAttr.getDimension(R.styleable.CheckMarkView_check_mark_text_start_margin, 0.0f) / resources.displayMetrics.density

                this.setCheckMarkColor(checkMarkColor)
                // A missing text skips the text color and the margin as well, while the check mark
                // color above is applied either way.
                when(text) {
                    null -> {}
                    else -> {
                        this.setTextColor(textColor)
                        this.setText(text)
                        this.applyStartMargin(textView, startMargin)
                    }
                }
            } finally {
                typedAttr.recycle()
            }
        }
    }

    /**
     * Takes the margin in dp. It replaces the view's layout params with new wrap_content params,
     * so any size or other margins the text view had from its layout are lost.
     */
    private fun applyStartMargin(view: View, startMargin: Float) {
        // toInt drops the fraction: 10.5 dp at density 1.0 gives 10 px.
        val marginInPx = (startMargin * resources.displayMetrics.density).toInt()
        val params = LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        params.marginStart = marginInPx
        view.layoutParams = params
    }

    /**
     *
     * Get checkmark text
     *
     */
    fun getText(): String = textView.text?.toString() ?: ""

    /**
     *
     * Set color of checkmark icon
     *
     */
    fun setCheckMarkColor(@ColorInt resolvedColor: Int) {
        // SRC_IN keeps the icon's shape and fills it with the given color.
        iconView.setColorFilter(resolvedColor, PorterDuff.Mode.SRC_IN)
    }

    /**
     *
     * Set checkmark text
     *
     */
    fun setText(text: String) {
        textView.text = text
    }

    /**
     *
     * Set checkmark text color
     *
     */
    fun setTextColor(@ColorInt resolvedColor: Int) {
        textView.setTextColor(resolvedColor)
    }

    /**
     *
     * Set checkmark text start margin
     *
     */
    fun setTextStartMargin(marginInDp: Float) {
        // The argument is in dp; applyStartMargin converts it to pixels and replaces the text
        // view's layout params.
        applyStartMargin(textView, marginInDp)
    }
}
