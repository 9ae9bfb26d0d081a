/*
 * Shows a date field that opens a DatePickerDialog when tapped, and writes the chosen date into a
 * label. In `init`, the layout is inflated, the range is set to the last 14 days and the listeners
 * are bound. The XML attributes are applied afterwards, so their view lookups find inflated
 * children. A picked date is stored in `cal` and shown as day.month.year. It is then passed to the
 * registered DateSelectionListener, and the next opening of the dialog starts from that date.
 */
package com.obnetec.customviews.ui.datePicker

import android.app.DatePickerDialog
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.obnetec.customviews.R
import java.util.Calendar
import java.util.concurrent.TimeUnit

class DatePickerView : ConstraintLayout {

    companion object {
        /**
         * Zero stands for "unset": getResourceId falls back to it when an attribute is absent, and
         * resource ids are non-zero.
         */
        const val DEFAULT_VALUE = 0

        /** Opens the date picker dialog, as a tap on the field does. */
        @JvmStatic
        fun openPicker(view: DatePickerView) {
            // The tap goes to the click listener that bindListeners puts on clRoot.
            view.findViewById<ConstraintLayout>(R.id.clRoot).performClick()
        }
    }

    /**
     * Created in bindListeners; the click lambda reads it only when tapped, so setting it after
     * the click listener is fine.
     */
    private lateinit var dateSetListener: DatePickerDialog.OnDateSetListener
    /**
     * Read only once tvDate has text, which the date listener writes right after it assigns this
     * field.
     */
    lateinit var cal: Calendar
    /**
     * Epoch milliseconds, given to the dialog's picker on every opening, so changes take effect on
     * the next tap.
     */
    var minDate: Long = DEFAULT_VALUE.toLong()
    var maxDate: Long = DEFAULT_VALUE.toLong()
    var validBackgroundRes: Int = DEFAULT_VALUE
    var errorBackgroundRes: Int = DEFAULT_VALUE
    /**
     * Both icon ids and both background ids stay 0 for the one-argument constructor, which skips
     * applyAttributes.
     */
    var iconRes: Int = DEFAULT_VALUE
    /**
     * The error background and error icon ids are only stored; nothing in this class applies them.
     */
    var errorIconRes: Int = DEFAULT_VALUE
    private var listener: DateSelectionListener? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        applyAttributes(attrs)
    }

    constructor(
            context: Context,
            attrs: AttributeSet? = null,
            defStyle: Int = DEFAULT_VALUE
    ) : super(context, attrs, defStyle) {
        applyAttributes(attrs)
    }

    /**
     * With secondary constructors, this block runs after super and before each constructor body,
     * so applyAttributes sees the inflated children.
     */
    init {
        View.inflate(context, R.layout.view_date_picker, this)
        setDateRange(14)                    // for Max date today PLUS 0 days, and min date today MINUS 14 days.
        bindListeners()
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        if (attrs != null) {
            // The typed array must be recycled, which the finally block does even if a lookup
            // throws.
            val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.DatePickerCustomView, 0, 0)
            try {
                val errorText = typedArray.getString(R.styleable.DatePickerCustomView_errorText)
                if (errorText != null) {
                    findViewById<TextView>(R.id.tvErrorMessage).text = errorText
                }

                validBackgroundRes = typedArray.getResourceId(R.styleable.DatePickerCustomView_validBackgroundResource,
                                                                DEFAULT_VALUE)
                if (validBackgroundRes != DEFAULT_VALUE) {
                    findViewById<FrameLayout>(R.id.clContainer).setBackgroundResource(validBackgroundRes)
                }

                errorBackgroundRes = typedArray.getResourceId(R.styleable.DatePickerCustomView_errorBackgroundResource,
                                                                DEFAULT_VALUE)

                iconRes = typedArray.getResourceId(R.styleable.DatePickerCustomView_iconResource,
                                                                DEFAULT_VALUE)
                if (iconRes != DEFAULT_VALUE) {
                    findViewById<ImageView>(R.id.ivIcon).setImageResource(iconRes)
                }

                errorIconRes = typedArray.getResourceId(R.styleable.DatePickerCustomView_errorIconResource,
                                                                DEFAULT_VALUE)

            } finally {
                typedArray.recycle()
            }
        }
    }

    private fun bindListeners() {
        findViewById<ConstraintLayout>(R.id.clRoot).setOnClickListener {
            // With no date shown yet, the dialog opens on today; otherwise it opens on the last
            // picked date.
            var cal = Calendar.getInstance()
            if (!findViewById<TextView>(R.id.tvDate).text.isNullOrEmpty()) {
                cal = this.cal
            }
            DatePickerDialog(context, dateSetListener, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DATE)).apply {
                datePicker.maxDate = this@DatePickerView.maxDate
                datePicker.minDate = this@DatePickerView.minDate
                show()
            }
        }

        dateSetListener = DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
            cal = Calendar.getInstance()
            cal.set(year, month, dayOfMonth)
            // The month is zero-based, so day 5 with month index 2 is shown as "5.3." followed by
            // the year.
            findViewById<TextView>(R.id.tvDate).text = "$dayOfMonth.${month + 1}.$year"
            listener?.onDateSelected(cal)
        }
    }

    fun setDateRange(minDays: Long) {
        // Example: setDateRange(14) sets maxDate to now and minDate to now minus 1,209,600,000 ms.
        maxDate = System.currentTimeMillis() + TimeUnit.DAYS.toMillis(0)
        minDate = maxDate - TimeUnit.DAYS.toMillis(minDays)
    }

    fun setListener(view: DateSelectionListener) {
        this.listener = view
    }

    interface DateSelectionListener {
        fun onDateSelected(calendar: Calendar)
    }
}
