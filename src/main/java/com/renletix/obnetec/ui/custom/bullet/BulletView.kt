/*
 * Shows text with a colored bullet in front of it, drawn by a BulletSpan laid over the text. The
 * bullet's gap and color live in two fields that start at 10dp and a theme color. In init, XML
 * attribute values replace those fields before the attribute text goes to setContentText, so the
 * span is built with the XML values. setContentText reads the fields each time it runs.
 * setContentTextColor changes only the text color, never the bullet's color.
 */
package com.renletix.obnetec.ui.custom.bullet

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.BulletSpan
import android.util.AttributeSet

import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.renletix.obnetec.R

class BulletView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : AppCompatTextView(context, attrs, defStyle) {

    /**
     * Gap between the bullet and the text, in pixels: 10dp times density, so 20 px at density 2.0.
     */
    private var gapWidth: Int = (10.0f * resources.displayMetrics.density).toInt()
    private var bulletColor: Int = ContextCompat.getColor(context, R.color.yale_blue)

    init {
        attrs?.let {
            val typedAttr = context.theme.obtainStyledAttributes(
                attrs, R.styleable.BulletView, 0, 0
            )
            try {
                // Attribute indices: 0 bullet color, 1 gap width, 2 text color, 3 text content
                val contentText = typedAttr.getString(3)
                // getDimension already returns pixels converted from the XML unit, and a missing
                // attribute falls back to the same 10dp default as the field.
                val bulletGapWidth = typedAttr.getDimension(1, 10.0f * resources.displayMetrics.density).toInt()
                val bulletColor = typedAttr.getColor(
                    0,
                    ContextCompat.getColor(context, R.color.yale_blue)
                )
                val textColor = typedAttr.getColor(
                    2,
                    ContextCompat.getColor(context, R.color.yale_blue)
                )

                // These fields must be assigned before setContentText below, because the span
                // reads gapWidth and bulletColor at the moment it is created.
                this.gapWidth = bulletGapWidth
                this.bulletColor = bulletColor
                this.setTextColor(textColor)
                this.setContentText(contentText)
            } finally {
                typedAttr.recycle()
            }
        }
    }

    /**
     *
     * Set bullet point text content
     *
     */
    fun setContentText(contentText: String?) {
        // Null or empty text is ignored, so the view keeps whatever text it already shows.
        if (contentText != null && contentText.isNotEmpty()) {

            val string = SpannableString(contentText)
            // The span ends at the trimmed length rather than the full length: for "Tea  " (5
            // chars), trimming gives 3, so the span covers indices 0 to 3 and the trailing spaces
            // stay outside it.
            string.setSpan(
                BulletSpan(gapWidth, bulletColor),
                0,
                contentText.trim().length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
            text = string
        }
    }

    /**
     *
     * Set color of bullet point text content
     *
     */
    fun setContentTextColor(@ColorRes colorResId: Int) {
        // Resolves the color resource id to a color value first; only the text changes, and the
        // bullet keeps bulletColor.
        this.setTextColor(
            ContextCompat.getColor(context, colorResId)
        )
    }
}
