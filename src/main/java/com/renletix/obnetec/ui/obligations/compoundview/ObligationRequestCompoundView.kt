/*
 * Draws a text row and an icon button inside a container with a rounded border stroked at 1 dp,
 * plus a separate error text. Construction inflates the layout into this view and applies any
 * text, icon, error text and stroke color given as styled attributes. It then builds the border
 * drawable. The stroke color is kept as the normal color: showError shows the error text and
 * paints the border watermelon without changing it, and hideError hides the text and restores it.
 */
package com.renletix.obnetec.ui.obligations.compoundview

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import colors.ResourceColors
import com.renletix.obnetec.R
import app.common2.DensityUtils

open class ObligationRequestCompoundView(context: Context, attrs: AttributeSet?) :
        ConstraintLayout(context, attrs) {
    private val container: ConstraintLayout
    private val textView: TextView
    private val iconButton: ImageButton
    private val errorTextView: TextView

    private var strokeColor: Int

    init {
        val layoutInflater =
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        layoutInflater.inflate(R.layout.combined_obligation_request, this, true)
        container = findViewById(R.id.clTextIconContainer)
        textView = findViewById(R.id.tvText)
        iconButton = findViewById(R.id.ibIcon)
        errorTextView = findViewById(R.id.tvError)

        val typedArray = context.obtainStyledAttributes(
                attrs, R.styleable.ObligationRequestCompoundView, 0, 0)

        typedArray.getString(R.styleable.ObligationRequestCompoundView_text)
                ?.also { textView.text = it }
        // A result of -1 marks an absent icon attribute, in which case the layout's own image is
        // kept.
        typedArray.getResourceId(R.styleable.ObligationRequestCompoundView_icon, -1)
                .also {
                    if (it != -1) {
                        iconButton.setImageResource(it)
                    }
                }
        typedArray.getString(R.styleable.ObligationRequestCompoundView_error_text)
                ?.also { errorTextView.text = it }

        // Without a stroke_color attribute the border uses darkish_blue.
        strokeColor = typedArray.getColor(R.styleable.ObligationRequestCompoundView_stroke_color,
                ResourceColors.getColor(typedArray.resources, R.color.darkish_blue))
        val roundBackgroundDrawable = GradientDrawable().apply {
            // dpToPx returns a float, used as is for the 6 dp corner radius and truncated to whole
            // pixels for the 1 dp stroke.
            cornerRadius = DensityUtils.dpToPx(6f)
            setStroke(DensityUtils.dpToPx(1f).toInt(), strokeColor)
        }
        container.background = roundBackgroundDrawable

        // Recycled only after every attribute and the default color have been read.
        typedArray.recycle()
    }

    /**
     * Assumes the background is still the GradientDrawable built in init. Any other background
     * drawable makes this cast throw ClassCastException.
     */
    private fun setContainerBackgroundStrokeColor(color: Int) {
        (container.background as GradientDrawable).setStroke(DensityUtils.dpToPx(1f).toInt(), color)
    }

    fun showError() {
        val redColor = ResourceColors.getColor(resources, R.color.watermelon)
        errorTextView.visibility = View.VISIBLE
        setContainerBackgroundStrokeColor(redColor)
    }

    fun hideError() {
        errorTextView.visibility = View.GONE
        setContainerBackgroundStrokeColor(strokeColor)
    }

    /**
     * A null listener removes clicks and hides the icon from accessibility services. A non-null
     * one makes the icon clickable and announced.
     */
    fun setOnIconClickListener(listener: OnClickListener?) {
        iconButton.apply {
            setOnClickListener(listener)
            if (null != listener) {
                importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
                isClickable = true
            } else {
                importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
                isClickable = false
            }
        }
    }

    fun setText(text: String) {
        textView.text = text
    }

    fun setIconResource(@DrawableRes icDraw: Int) {
        iconButton.setImageResource(icDraw)
    }

    fun setTextColor(@ColorInt color: Int) {
        textView.setTextColor(color)
    }

    fun setIconDrawable(drawable: Drawable?) {
        iconButton.setImageDrawable(drawable)
    }

    fun setIconContentDescription(text: String) {
        iconButton.contentDescription = text
    }

    fun setErrorText(text: String) {
        errorTextView.text = text
    }

    fun setEmptyContentDescription(text: String) {
        textView.contentDescription = text
    }

    /**
     * Called while the error is showing, this repaints the border in the new color at once,
     * replacing the red until showError runs again.
     */
    fun setStrokeColor(@ColorInt strokeColor: Int) {
        this.strokeColor = strokeColor
        setContainerBackgroundStrokeColor(strokeColor)
    }

    companion object
}
