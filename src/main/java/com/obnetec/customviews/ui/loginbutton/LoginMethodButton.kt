/*
 * A compound view in which an inner Button carries the clicks and state, and a TextView carries
 * the label. Text, content description and background come from XML attributes or setters. The
 * enabled, selected and tag overrides copy each value onto the inner button. Click listeners
 * attach to that button, not to the container.
 */
package com.obnetec.customviews.ui.loginbutton

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.obnetec.customviews.R

class LoginMethodButton @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val button: Button
    private val label: TextView

    init {
        inflate(context, R.layout.view_login_method_button, this)

        // The view has no parent during construction, so rootView is this view and the lookups
        // search the inflated layout.
        button = rootView.findViewById(R.id.btn)
        label = rootView.findViewById(R.id.text)

        if (attrs != null) {
            val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.LoginMethodButton, 0, 0)
            try {
                val text = typedArray.getString(R.styleable.LoginMethodButton_text)
                if (text != null) {
                    label.text = text
                }

                val resText =
                        typedArray.getString(R.styleable.LoginMethodButton_buttonContentDescription)
                if (resText != null) {
                    button.contentDescription = resText
                }
                val backgroundRes = typedArray.getResourceId(R.styleable.LoginMethodButton_backgroundResource,
                                                                          0)
                // A 0 id means the attribute was absent, and the button keeps the layout's
                // background.
                if (backgroundRes != 0) {
                    button.setBackgroundResource(backgroundRes)
                }

            } finally {
                typedArray.recycle()
            }

        }
    }

    /**
     * Keeps the inner button's look and clickability in step with the container's state.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        button.isEnabled = enabled
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        button.isSelected = selected
    }

    override fun setTag(tag: Any?) {
        super.setTag(tag)
        button.tag = tag
    }

    fun setButtonBackground(@DrawableRes backgroundRes: Int) {
        button.setBackgroundResource(backgroundRes)
    }

    /**
     * Only taps on the inner button fire the listener; super is not called, so the container
     * itself gets no listener.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        button.setOnClickListener(listener)
    }

    fun setText(text: String) {
        label.text = text
    }
}
