package app.ui2

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView

/**
 * Applies the colours of the labs SDK configuration ("#RRGGBB" strings) to views. A blank colour
 * leaves the view as its layout made it.
 */
class ColorStyler {
    companion object {
        @JvmStatic
        fun applyTextColor(view: TextView, color: String?) {
            if (!color.isNullOrBlank()) view.setTextColor(Color.parseColor(color))
        }

        @JvmStatic
        fun applyBackgroundColor(view: View, color: String?) {
            if (!color.isNullOrBlank()) view.setBackgroundColor(Color.parseColor(color))
        }

        @JvmStatic
        fun applyImageTint(view: ImageView, color: String?) {
            if (!color.isNullOrBlank()) view.imageTintList = ColorStateList.valueOf(Color.parseColor(color))
        }
    }
}
