/*
 * Error dialog that shows a title, subtitle and bottom button label taken from its arguments
 * bundle under the companion's keys, styled with ErrorDialogTheme. Both buttons send their clicks
 * to onClick, which dismisses the dialog and drops the listener. A cancel also drops the listener.
 * Each resume logs a screen view for the pediatrician feature.
 */
package ui.errordialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import app.landevex.BiLogger
import app.landevex.FeatureModule
import app.landevex.ScreenCode
import app.ui.dialog2.BaseDialogFragment
import com.renletix.obnetec.R
import okhttp.tracing.ClickTrace

class ErrorDialogFragment : BaseDialogFragment(), View.OnClickListener {

    lateinit var title: TextView
    lateinit var subTitle: TextView
    lateinit var bottomButton: Button
    lateinit var closeBtn: Button
    var listener: ErrorDialogListener? = null

    /**
     * Clears the listener after dismissing, so the dialog keeps no reference to the caller.
     */
    fun dismissDialog() {
        dismiss()
        listener = null
    }

    override fun onClick(v: View) {
        // click instrumentation hooks around the handler
        ClickTrace.enter(v)
        try {
            when (v.id) {
                // Both buttons dismiss the dialog only while a listener is set. With no listener
                // set, clicks leave the dialog open.
                R.id.close_button -> if (listener != null) dismissDialog()
                R.id.bottomButton -> if (listener != null) dismissDialog()
            }
        } finally {
            ClickTrace.exit()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.ErrorDialogTheme)
    }

    override fun onResume() {
        super.onResume()
        BiLogger.logScreen(FeatureModule.MY_PEDIATRICIAN, ScreenCode.MY_PEDIATRICIAN_THE_SERVICE_DESIGNATED_TO_PARENTS)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The non-null assertions fail fast if the layout lacks any of these ids.
        title = view.findViewById<TextView>(R.id.textViewErrorTitle)!!
        subTitle = view.findViewById<TextView>(R.id.textViewErrorSubTitle)!!
        bottomButton = view.findViewById<Button>(R.id.bottomButton)!!
        closeBtn = view.findViewById<Button>(R.id.close_button)!!

        // Arguments must be set before the view is created, or this throws. A missing key shows
        // empty text.
        val titleString = arguments!!.getString(TITLE, "")
        title.text = titleString

        val subTitleString = arguments!!.getString(SUB_TITLE, "")
        subTitle.text = subTitleString

        val bottomButtonString = arguments!!.getString(BOTTOM_BUTTON_TEXT, "")
        bottomButton.text = bottomButtonString
        bottomButton.setOnClickListener(this)

        closeBtn.setOnClickListener(this)
    }

    /**
     * A back press or outside touch arrives here instead of at onClick, so the listener is cleared
     * without calling dismissDialog.
     */
    override fun onCancel(dialog: DialogInterface) {
        listener = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.layout_error_dialog, container)
    }

    interface ErrorDialogListener

    companion object {

        const val TITLE = "TITLE"
        const val SUB_TITLE = "SUB_TITLE"
        const val BOTTOM_BUTTON_TEXT = "BOTTOM_BUTTON_TEXT"
    }
}
