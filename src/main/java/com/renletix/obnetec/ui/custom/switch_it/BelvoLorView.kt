/*
 * A ConstraintLayout that inflates layout_switch_it and shows an indication text. The static
 * companion functions give outside callers their only access to the private setters. The init
 * block runs for every constructor: it inflates the layout, finds the indication view, marks this
 * view important for accessibility and sets its pane title.
 */
package com.renletix.obnetec.ui.custom.switch_it

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import com.renletix.obnetec.R
import app.belvolor.BelvoLorRepository
import accessibility.AccessibilityUtils

class BelvoLorView :
    ConstraintLayout {

    @JvmField
    var indication: TextView
    @JvmField
    var switchListener: BelvoLorRepository? = null
    @JvmField
    var lifecycleOwner: LifecycleOwner? = null

    companion object {

        @JvmStatic
        fun updateIndication(view: BelvoLorView, indication: String) {
            view.setIndication(indication)
        }

        @JvmStatic
        fun updateIndicationVisibility(view: BelvoLorView, isVisible: Boolean) {
            view.setIndicationVisibility(isVisible)
        }
    }

    /**
     * The content description is formatted from sr_switch_on_message with the same text, so what
     * is spoken matches the label.
     */
    private fun setIndication(indicationTxt: String) {
        contentDescription =
                String.format(context.getString(R.string.sr_switch_on_message), indicationTxt)
        indication.text = indicationTxt
    }

    /**
     * Visibility is written only when it changes; hiding uses GONE, so the label also gives up its
     * space in the layout.
     */
    private fun setIndicationVisibility(isVisible: Boolean) {
        val textVisible = View.VISIBLE
        val textInvisible = View.GONE

        val text = indication
        if (isVisible && text.visibility != textVisible) {
            text.visibility = textVisible
        }
        if (!isVisible && text.visibility != textInvisible) {
            text.visibility = textInvisible
        }
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        View.inflate(getContext(), R.layout.layout_switch_it, this)
        indication = findViewById(R.id.textview_indication)
        importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        AccessibilityUtils.setPaneTitle(this,context.getString(R.string.sr_children_feature))

    }


}
