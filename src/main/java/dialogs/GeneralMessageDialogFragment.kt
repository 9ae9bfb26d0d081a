/*
 * Shows a dialog whose view is inflated from fragment_info, filled from the argument bundle in
 * onViewCreated and placed on screen in onStart. Set the public fields before the dialog shows:
 * closeable is read when the view is created, and gravity and fullWidth when it starts.
 */
package dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.renletix.obnetec.R

/**
 * A message sheet: header icon, title, subtitle and a button, read from the arguments TITLE,
 * SUB_TITLE, BOTTOM_BUTTON_TEXT and HEADER_ICON, plus a close button when closeable. The listener
 * hears the button, the close button and a cancel (back or outside touch).
 */
open class GeneralMessageDialogFragment : DialogFragment(), View.OnClickListener {

    interface Listener {
        fun onTopButtonClick()
        fun onLinkClick()
        fun onCloseClick()
        fun onCancelClick()
    }

    /**
     * While this is null, clicks and cancels reach no one, because each call goes through a safe
     * call.
     */
    @JvmField var bottomButtonListener: Listener? = null
    @JvmField var gravity = Gravity.BOTTOM
    @JvmField var fullWidth = false
    @JvmField var closeable = true

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_info, container, false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // The title bar is dropped before the content is set, so only the inflated layout
            // shows.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is read here rather than at construction, so a closeable set after construction
        // still counts. With false, back and outside touches do nothing and onCancel is not
        // called.
        isCancelable = closeable
        // Without arguments an empty bundle stands in, so the texts become null and the icon reads
        // 0.
        val args = arguments ?: Bundle()
        view.findViewById<TextView>(R.id.titleTv)?.text = args.getString("TITLE")
        view.findViewById<TextView>(R.id.subTitleTv)?.text = args.getString("SUB_TITLE")
        view.findViewById<TextView>(R.id.bottomButton)?.let {
            it.text = args.getString("BOTTOM_BUTTON_TEXT")
            it.setOnClickListener(this)
        }
        val icon = args.getInt("HEADER_ICON")
        // 0 is what getInt returns when HEADER_ICON is missing, so the layout's own icon stays.
        if (icon != 0) {
            view.findViewById<ImageView>(R.id.headerIcon)?.setImageResource(icon)
        }
        view.findViewById<View>(R.id.closeButton)?.let {
            it.visibility = if (closeable) View.VISIBLE else View.GONE
            it.setOnClickListener(this)
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            window.setGravity(gravity)
            if (fullWidth) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Neither branch dismisses the sheet; the listener decides, for example by calling
            // dismissSheet.
            R.id.bottomButton -> bottomButtonListener?.onLinkClick()
            R.id.closeButton -> bottomButtonListener?.onCloseClick()
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        bottomButtonListener?.onCancelClick()
    }

    fun dismissSheet() {
        // This does not throw when called after the host has saved its state.
        dismissAllowingStateLoss()
    }
}
