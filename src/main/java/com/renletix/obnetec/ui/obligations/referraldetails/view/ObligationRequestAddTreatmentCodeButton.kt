/*
 * A bordered button that inflates its own layout and draws its text, icon and outline from one
 * color selector, so all three follow the enabled state. setEnabled passes that state down to the
 * text and icon children.
 */
package com.renletix.obnetec.ui.obligations.referraldetails.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.ImageViewCompat

import com.renletix.obnetec.R

import app.common2.DensityUtils

import androidx.core.content.ContextCompat

class ObligationRequestAddTreatmentCodeButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val textView: TextView
    private val iconView: ImageView

    init {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        layoutInflater.inflate(R.layout.view_obligation_request_add_treatment_code_button, this, true)
        textView = findViewById(R.id.tvText)
        iconView = findViewById(R.id.ivIcon)
        val colorStateList = ContextCompat.getColorStateList(getContext(), R.color.color_button_text_selector)
        ImageViewCompat.setImageTintList(iconView, colorStateList)
        textView.setTextColor(colorStateList)
        val drawable = GradientDrawable()
        // The radius is 6 dp. The stroke width truncates to whole pixels, so 1 dp at density 2.625
        // gives 2.625 px and a 2 px stroke. Because the stroke color is the selector too, the
        // outline changes color with the view's enabled state.
        drawable.cornerRadius = DensityUtils.dpToPx(6f)
        drawable.setStroke(DensityUtils.dpToPx(1f).toInt(), colorStateList)
        background = drawable
    }

    /**
     * The child views keep their own enabled state, so without these two lines the tinted icon and
     * text would not switch color.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        textView.isEnabled = enabled
        iconView.isEnabled = enabled
    }

    /**
     * Returns the text currently shown. There is no setter here, so the text comes from the
     * inflated layout.
     */
    val buttonText: String
        get() = textView.text.toString()
}
