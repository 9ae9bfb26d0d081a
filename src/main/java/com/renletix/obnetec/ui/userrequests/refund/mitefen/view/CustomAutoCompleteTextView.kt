/*
 * Autocomplete field that sets its left compound drawable to a dropdown arrow when emptied and to
 * a close icon when text is typed into an empty field. While the suggestion popup is showing, it
 * intercepts the back key to hide the keyboard and notify a DismissListener. Each constructor
 * calls setupDrawables, which registers the text watcher.
 */
package com.renletix.obnetec.ui.userrequests.refund.mitefen.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.core.content.res.ResourcesCompat
import com.renletix.obnetec.R

class CustomAutoCompleteTextView : AppCompatAutoCompleteTextView {

    interface DismissListener {
        fun onDismissed()
    }

    constructor(context: Context) : super(context) {
        setupDrawables()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setupDrawables()
    }

    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : super(
        context, attrs, defStyle
    ) {
        setupDrawables()
    }

    /**
     * Each call adds another TextWatcher, and no drawable is set until the text first changes.
     */
    fun setupDrawables() {
        val closeDrawable = ResourcesCompat.getDrawable(resources, R.drawable.x_icon_new, null)
        val arrowDrawable =
            ResourcesCompat.getDrawable(resources, R.drawable.open_drop_down_arrow_new, null)
        addTextChangedListener(object : TextWatcher {
            // Captured before each edit so afterTextChanged knows whether the field was empty
            // beforehand.
            var previousText: String = ""
            override fun beforeTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {
                previousText = text.toString()
            }

            override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            // Example: typing "a" into "" shows the close icon, typing "b" next changes nothing
            // because the previous text was "a", and clearing back to "" restores the arrow.
            override fun afterTextChanged(editable: Editable?) {
                if (editable.toString().isEmpty()) {
                    setCompoundDrawablesWithIntrinsicBounds(arrowDrawable, null, null, null)
                } else if (previousText == "") {
                    setCompoundDrawablesWithIntrinsicBounds(closeDrawable, null, null, null)
                }
            }
        })
    }

    /**
     * Null until setListener is called; it is only notified from onKeyPreIme.
     */
    private var listener: DismissListener? = null
    fun setListener(listener: DismissListener) {
        this.listener = listener
    }

    /**
     * Back is consumed only when the popup is showing and the keyboard is actually hidden; in
     * every other case super handles the key.
     */
    override fun onKeyPreIme(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && isPopupShowing) {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            if (imm.hideSoftInputFromWindow(findFocus().windowToken, InputMethodManager.HIDE_NOT_ALWAYS)) {
                listener?.onDismissed()
                return true
            }
        }
        return super.onKeyPreIme(keyCode, event)
    }
}
