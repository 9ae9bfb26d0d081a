/*
 * An EditText wrapper that counts characters, caps input length and shows errors and warnings.
 * Those messages come back through StatusListener callbacks from a TextValidator made by
 * TextInputFactory. Each text change is pushed to the validator and the counter. validate() and
 * focus-loss validation ask the validator to report back. onError and onMessage share one message
 * view, so whichever arrives last is the one shown. hasError and hasWarning follow these callbacks
 * for callers to query.
 */
package com.obnetec.customviews.ui.textinput.view

import android.content.Context
import android.graphics.Typeface
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.obnetec.customviews.R
import labs.textinput.TextInputFactory
import app.status.StatusListener
import androidx.core.content.ContextCompat
import validation.TextValidator

class TextInputView : ConstraintLayout,
        StatusListener {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    @JvmField val editText: EditText
    private val errorText : TextView
    private val maxCharactersText: TextView
    private val currentCharactersText: TextView

    private val validator: TextValidator
    private var hasError : Boolean = false
    private var hasWarning : Boolean = false
    // While false, validation errors are not shown.
    private var errorEnabled : Boolean = true

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        View.inflate(context, R.layout.view_text_input, this)

        editText = findViewById(R.id.etTextInput)
        errorText = findViewById(R.id.tvErrorText)
        maxCharactersText = findViewById(R.id.tvMaxCharacters)
        currentCharactersText = findViewById(R.id.tvCurrentCharacters)
        // The validator receives this view as its listener, so its results arrive through the
        // callbacks below.
        validator = TextInputFactory.INSTANCE.createPresenter(this) as TextValidator

        errorText.visibility = INVISIBLE
        maxCharactersText.text = 20.toString()
        // Sets the length filter, the label and the validator's maxLength together, so all three
        // agree on 20.
        setMaxCharacters(20)
        currentCharactersText.text = 0.toString()

        addCharacterCounter()

        setupTouchListener()
    }

    /**
     * Clears the message and the red border, and resets hasError, but leaves hasWarning untouched.
     */
    override fun onStart() {
        errorText.visibility = INVISIBLE
        errorText.text = ""
        editText.setBackgroundResource(R.drawable.rounded_gray_border)
        hasError = false
    }

    override fun onError(errorText: String) {
        if (!errorEnabled) return
        this.errorText.setTextColor(ContextCompat.getColor(context, R.color.red_d71b1f))
        this.errorText.text = errorText
        this.errorText.visibility = VISIBLE
        editText.setBackgroundResource(R.drawable.rounded_red_border)
        hasError = true
    }

    override fun onMessage(nearLimitWarningText: String) {
        errorText.setTextColor(ContextCompat.getColor(context, R.color.blue_0d47a1))
        errorText.text = nearLimitWarningText
        errorText.visibility = VISIBLE
        hasWarning = true
    }

    /**
     * Hides the message and resets hasWarning, but keeps hasError and the border as they are.
     */
    override fun onComplete() {
        errorText.visibility = INVISIBLE
        errorText.text = ""
        hasWarning = false
    }

    fun addTextWatcher(textWatcher: TextWatcher) {
        editText.addTextChangedListener(textWatcher)
    }

    fun removeTextWatcher(textWatcher: TextWatcher) {
        editText.removeTextChangedListener(textWatcher)
    }

    /**
     * The validator decides whether to call onMessage back.
     */
    fun showNearLimitWarning(nearLimitWarningText: String, remaining: Int) {
        validator.warnNearLimit(nearLimitWarningText, remaining)
    }

    fun setupTouchListener() {
        // Lets the field scroll its own content inside a scrolling parent
        editText.setOnTouchListener { view, event ->
            view.parent.requestDisallowInterceptTouchEvent(true)
            // Once the finger lifts, the parent may intercept again. Returning false lets the
            // EditText still handle the touch itself.
            if ((event.action and MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                view.parent.requestDisallowInterceptTouchEvent(false)
            }
            false
        }
    }

    /**
     * Does not update the visible error. Example: empty text with allowEmpty false returns false.
     * Text matching a non-empty forbiddenChars also returns false. Length is not checked here.
     */
    fun isValid(): Boolean {
        val text = editText.text.toString()
        var isValid = text.isNotEmpty() || validator.allowEmpty

        if(isValid && validator.forbiddenChars.isNotEmpty())
            isValid = !validator.hasForbiddenChars(text)

        return isValid
    }

    fun validate() {
        validator.validate(editText.text.toString())
    }

    fun setForbiddenChars(forbiddenCharsRegex: String, patternToConcatForbiddenChars: String) {
        validator.forbiddenChars = forbiddenCharsRegex
        validator.forbiddenCharsText = patternToConcatForbiddenChars
    }

    fun setFocusValidation(isValidateFocus: Boolean) {
        if(isValidateFocus)
            editText.setOnFocusChangeListener { _, focus -> if (!focus) { validate() } }
        else editText.onFocusChangeListener = null
    }

    override fun isReady() : Boolean {
        return hasWarning
    }

    fun setAllowEmpty(allowEmpty: Boolean) {
        validator.allowEmpty = allowEmpty
    }

    fun setErrorEnabled(errorEnabled: Boolean) {
        this.errorEnabled = errorEnabled
    }

    fun setEmptyErrorText(emptyErrorText: String) {
        validator.emptyError = emptyErrorText
    }

    fun setMaxCharacters(maxCharacters: Int) {
        // Replaces the whole filters array, so any other input filters are dropped.
        editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxCharacters))
        maxCharactersText.text = maxCharacters.toString()
        validator.maxLength = maxCharacters
    }

    fun setTextColor(colorId: Int) {
        editText.setTextColor(ContextCompat.getColor(context, colorId))
    }

    fun setTextBackground(resId: Int) {
        editText.setBackgroundResource(resId)
    }

    fun setText(text: String) {
        // Goes through the counter watcher, so the count and the validator update as for typed
        // input.
        editText.setText(text)
    }

    val text: String
        get() = editText.text.toString()

    fun setTextTypeFace(typeface: Typeface) {
        editText.typeface = typeface
    }

    private fun addCharacterCounter() {
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            // Runs after every edit, including setText, keeping the validator's text and the count
            // label in step with the field.
            override fun afterTextChanged(s: Editable?) {
                if(s != null) {
                    validator.updateText(s.toString())

                    currentCharactersText.text = s.length.toString()
                }
            }
        })
    }

    fun getCharacterCount() : Int {
        return editText.text.length
    }

    override fun hasError() : Boolean {
        return hasError
    }
}
