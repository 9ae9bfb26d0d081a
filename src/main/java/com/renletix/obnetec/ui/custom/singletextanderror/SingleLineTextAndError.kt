/*
 * A compound LinearLayout that inflates a layout holding an input field and an error label, reads
 * its settings from XML attributes and applies them through configure. Every constructor calls
 * initViews, which inflates the layout, finds both child views and then reads attributes, so
 * editText and errorMessageView are set before any other method runs. Two error texts are kept:
 * errorMessage, shown by showPrimaryError, and validationErrorMessage, shown by showError. Both
 * give the field a red-bordered background and make the label visible, and hideError undoes both
 * changes. setText reads clickCallback to choose its content description, so setOnClickCallback
 * should be called before setText.
 */
package com.renletix.obnetec.ui.custom.singletextanderror

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.renletix.obnetec.R
import ui.text.SingleLineTextWatcher
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import accessibility.AccessibilityUtils

class SingleLineTextAndError :
    LinearLayout {

    companion object {
        /**
         * Passed as both defStyleAttr and defStyleRes to obtainStyledAttributes, where zero means
         * no default style is looked up, so only the XML attributes and the theme apply.
         */
        const val DEFAULT_INDEX = 0
    }

    /**
     * Assigned in initViews, which every constructor calls, so it is set once construction
     * finishes.
     */
    lateinit var editText: EditText
    lateinit var errorMessageView: TextView
    /**
     * Read from the errorMessage attribute; showPrimaryError displays it only when it is not
     * blank.
     */
    @JvmField
    var errorMessage: String? = null
    /**
     * Read from the validationErrorMessage attribute and shown by showError.
     */
    @JvmField
    var validationErrorMessage: String? = null
    /**
     * Stored by setOnClickCallback; setText checks it for null to pick the content description.
     */
    @JvmField
    var clickCallback: ClickCallback? = null
    /**
     * Stored by setWatcherCallback, which also attaches a SingleLineTextWatcher built with this
     * view.
     */
    @JvmField
    var watcherCallback: TextWatcherCallback? = null

    /**
     * The dash is added after the existing text, but the content description becomes the dash
     * alone rather than the whole text.
     */
    fun appendDash() {
        editText.text.append("-")
        editText.contentDescription = "-"
    }

    /**
     * Like the other constructors, this one calls initViews, with no attributes, so editText and
     * errorMessageView are set.
     */
    constructor(context: Context) : super(context) {
        initViews(null)
    }

    /**
     * Order matters: inflating with attachToRoot true adds the children to this view, so the
     * lookups can find them, and setCustomView then uses editText. With null attrs, every setting
     * takes its default.
     */
    fun initViews(attrs: AttributeSet?) {
        LayoutInflater.from(context).inflate(
                R.layout.single_line_text_and_error,
                this,
                true
        )
        editText = findViewById(R.id.etText)
        errorMessageView = findViewById(R.id.tvErrorMessage)
        setCustomView(attrs)
    }

    private fun setCustomView(attrs: AttributeSet?) {
        val a = context.obtainStyledAttributes(
                attrs,
                R.styleable.SingleLineTextAndError,
                DEFAULT_INDEX,
                DEFAULT_INDEX
        )
        // The finally block makes sure the TypedArray is recycled even if configure throws.
        try {
            // This value is passed as isEditable, so the default of false leaves the field
            // unfocusable and unclickable.
            val singleLine = a.getBoolean(
                    R.styleable.SingleLineTextAndError_appsingleline,
                    false
            )
            // Falls back to static_cal_ic, so on this path drawableResourceId is never null and a
            // start drawable is always set.
            val hintDrawableId = a.getResourceId(
                    R.styleable.SingleLineTextAndError_appdrawable,
                    R.drawable.static_cal_ic
            )
            val staticText = a.getString(R.styleable.SingleLineTextAndError_appstatictext)
            errorMessage = a.getString(R.styleable.SingleLineTextAndError_errorMessage)
            validationErrorMessage = a.getString(R.styleable.SingleLineTextAndError_validationErrorMessage)
            val maxLength =
                    a.getInt(R.styleable.SingleLineTextAndError_maxLength, 100)
            val hint = a.getString(R.styleable.SingleLineTextAndError_appHint)
            val inputType = a.getInt(R.styleable.SingleLineTextAndError_inputType, InputType.TYPE_CLASS_TEXT)
            configure(
                    text = staticText,
                    errorMessage = errorMessage,
                    drawableResourceId = hintDrawableId,
                    isEditable = singleLine,
                    maxLength = maxLength,
                    hint = hint,
                    inputType = inputType
            )

        } finally {
            a.recycle()
        }
    }

    /**
     * Null text, hint, errorMessage or drawable leave the current value untouched. maxLength
     * replaces the whole filter array, which drops any filters set earlier by setTextFilters.
     * inputType is applied last, after setEditable.
     */
    fun configure(
            text: String?,
            errorMessage: String?,
            @DrawableRes drawableResourceId: Int?,
            isEditable: Boolean,
            maxLength: Int,
            hint: String?,
            inputType: Int
    ) {
        text?.apply { this@SingleLineTextAndError.editText.setText(text) }
        // An empty hint is ignored, the same as a null one.
        hint?.apply {
            if (isNotEmpty()) {
                this@SingleLineTextAndError.editText.hint = hint
            }
        }
        // For example, with a maxLength of 100, typed or pasted input is cut off at 100
        // characters.
        this@SingleLineTextAndError.editText.filters = arrayOf(InputFilter.LengthFilter(maxLength))
        errorMessage?.apply { this@SingleLineTextAndError.errorMessageView.text = errorMessage }
        // The drawable goes in the left slot at its intrinsic size; the top, right and bottom
        // slots are cleared.
        drawableResourceId?.apply {
            val drawable =
                resources.getDrawable(drawableResourceId, context.theme)
            editText.setCompoundDrawablesWithIntrinsicBounds(
                    drawable,
                    null,
                    null,
                    null
            )
        }
        setEditable(isEditable = isEditable)
        editText.inputType = inputType
    }

    /**
     * Focusable and clickable are always switched together. setOnClickListener makes a view
     * clickable again, so calling setOnClickCallback later turns clicks back on.
     */
    private fun setEditable(
            isEditable: Boolean
    ) {
        if (!isEditable) {
            this@SingleLineTextAndError.editText.isFocusable = false
            this@SingleLineTextAndError.editText.isClickable = false

        } else {
            this@SingleLineTextAndError.editText.isFocusable = true
            this@SingleLineTextAndError.editText.isClickable = true

        }
    }


    /**
     * The if statement has no braces, so it guards only showErrorState; the label text and the
     * spoken text are updated even when validationErrorMessage is blank.
     */
    fun showError() {
        if (!validationErrorMessage.isNullOrBlank())
            showErrorState()
        errorMessageView.text = validationErrorMessage
        // The spoken text is the sr_android_error_text string, a space, and then the message.
        AccessibilityUtils.setAccessibilityText(editText, "${errorMessageView.resources.getString(R.string.sr_android_error_text)} $validationErrorMessage")
    }

    fun showErrorState() {
        editText.setBackgroundResource(R.drawable.small_bubble_with_red_border_drawable)
        errorMessageView.visibility = View.VISIBLE
    }

    /**
     * Here everything is inside the guard, so a blank errorMessage changes nothing.
     */
    fun showPrimaryError() {
        if (!errorMessage.isNullOrBlank()) {
            showErrorState()
            errorMessageView.text = errorMessage
            AccessibilityUtils.setAccessibilityText(editText, "${errorMessageView.resources.getString(R.string.sr_android_error_text)} $errorMessage")
        }
    }

    /**
     * Restores the plain background and hides the label but leaves its text and the spoken text as
     * they were.
     */
    fun hideError() {
        editText.setBackgroundResource(R.drawable.small_bubble_drawable)
        errorMessageView.visibility = View.GONE
    }

    /**
     * The focus and hover events go out before requestFocus so accessibility services move to the
     * field. Returns the result of requestFocus, which is false when the field is not focusable.
     */
    fun getFocus(): Boolean {
        editText.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        editText.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_HOVER_ENTER)
        return editText.requestFocus()
    }

    fun setOnClickCallback(callback: ClickCallback) {
        clickCallback = callback
        editText.setOnClickListener { callback.onClick() }
        val textString=context?.getString(R.string.sr_other_text)
        // The click action is announced with the sr_other_text label; the long click action uses a
        // fixed literal label.
        val clickAction = AccessibilityNodeInfoCompat.AccessibilityActionCompat(AccessibilityNodeInfo.ACTION_CLICK, textString)
        val longClickAction = AccessibilityNodeInfoCompat.AccessibilityActionCompat(AccessibilityNodeInfo.ACTION_LONG_CLICK, "\u05d8\u05e7\u05e1\u05d8")
        val selectText = context.getString(R.string.general_action_button_select)
        // Custom labels announced by accessibility services for click and long click
        ViewCompat.setAccessibilityDelegate(
                editText,
                SelectActionDelegate(selectText, longClickAction, clickAction)
        )
    }

    /**
     * For example, "A" with no click callback gives the description "A"; with a callback set, "A"
     * is formatted into sr_which_gender.
     */
    fun setText(text: String) {

        editText.setText(text)
        val description = if(clickCallback==null) text else editText.resources.getString(R.string.sr_which_gender,text)
        editText.contentDescription =description
    }

    fun getText() = editText.text.toString()

    /**
     * Sets the filters on both the view and its Editable; a later configure call replaces them.
     */
    fun setTextFilters(arrayFilter: Array<InputFilter>) {
        editText.filters = arrayFilter
        editText.text.filters = arrayFilter
    }

    /**
     * Each call adds another watcher without removing earlier ones, while watcherCallback keeps
     * only the latest callback.
     */
    fun setWatcherCallback(callback: TextWatcherCallback) {
        watcherCallback = callback
        editText.addTextChangedListener(SingleLineTextWatcher(this@SingleLineTextAndError))
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initViews(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
            context,
            attrs,
            defStyleAttr
    ) {
        initViews(attrs)
    }

    interface ClickCallback {

        fun onClick()
    }

    interface TextWatcherCallback {

        fun onTextChanged(text: CharSequence)
        fun beforeTextChanged()
        fun afterTextChanged(editable: Editable)
    }

}
