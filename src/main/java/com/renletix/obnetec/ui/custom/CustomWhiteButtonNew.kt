/*
 * A button whose text is always shown underlined: the text set at inflation is underlined in init,
 * and later text should go through setUnderlineText to keep the underline.
 */
package com.renletix.obnetec.ui.custom

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatButton
import com.renletix.obnetec.R

class CustomWhiteButtonNew @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatButton(ContextThemeWrapper(context, R.style.WhiteBorderButton), attrs, defStyleAttr) {

    init {
        setUnderlineText(text.toString())
    }

    fun setUnderlineText(text: String) {
        val spannable = SpannableString(text)
        // The span runs from 0 to the full length, so every character is underlined; an empty
        // string gives an empty span.
        spannable.setSpan(UnderlineSpan(), 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        this.text = spannable
    }
}
