package com.renletix.obnetec.ui.toolbar

import android.app.Activity
import android.widget.Button
import androidx.annotation.ColorInt
import androidx.appcompat.widget.Toolbar
import com.renletix.obnetec.R
import ui.components.ButtonConfig

/**
 * Sets up the screen's toolbar (the view with id toolbar in the activity's layout): its title,
 * background colour and an optional button at the end. Fields are read when build() runs.
 */
class ToolbarBuilder(private val activity: Activity, private val title: String?) {

    var rightButton: ButtonConfig? = null

    @ColorInt
    private var color: Int? = null

    fun setColor(@ColorInt color: Int) {
        this.color = color
    }

    /** Returns the toolbar it set up, or null when the layout has none. */
    fun build(): Toolbar? {
        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar) ?: return null
        toolbar.title = title
        color?.let { toolbar.setBackgroundColor(it) }
        rightButton?.let { config ->
            val button = Button(activity)
            if (config.textResId != 0) button.setText(config.textResId)
            if (config.layoutResId != 0) button.setCompoundDrawablesRelativeWithIntrinsicBounds(config.layoutResId, 0, 0, 0)
            button.setOnClickListener(config.clickListener)
            toolbar.addView(button, Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT, Toolbar.LayoutParams.WRAP_CONTENT, android.view.Gravity.END))
        }
        return toolbar
    }
}
