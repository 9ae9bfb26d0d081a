/*
 * Shows an info dialog on top of GeneralMessageDialogFragment. newInstance puts the title,
 * subtitle, button text, a fixed header icon and an underline flag into the arguments.
 * onCreateView inflates either a layout set by the caller or the default one, and onViewCreated
 * styles the subtitle. The subtitle view works as the bottom button: a click on it goes to
 * listener, and any other click closes the sheet. listener and layoutResId are plain fields, not
 * arguments, so set them before the view is created; they are not restored if the system recreates
 * the fragment.
 */
package app.ui.infodialog

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.renletix.obnetec.R

import dialogs.GeneralMessageDialogFragment

class InfoDialogFragment : GeneralMessageDialogFragment() {

    @JvmField var listener: BottomButtonListener? = null
    /**
     * When non-null, this replaces R.layout.fragment_info. It is read only in onCreateView, so
     * setting it later has no effect.
     */
    @JvmField var layoutResId: Int? = null

    companion object {
        fun newInstance(
            title: String?,
            subTitle: String?,
            bottomButtonText: String?,
            underlineText: Boolean = false
        ): InfoDialogFragment {
            return InfoDialogFragment().apply {
                arguments = Bundle().apply {
                    putString("TITLE", title)
                    putString("SUB_TITLE", subTitle)
                    putString("BOTTOM_BUTTON_TEXT", bottomButtonText)
                    putInt("HEADER_ICON", R.drawable.ic_appointment_files_value_of)
                    putBoolean("UNDERLINE_SUB_TITLE", underlineText)
                }
            }
        }
    }

    interface BottomButtonListener : GeneralMessageDialogFragment.Listener {
        fun onBottomButtonClick()
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        layoutResId?.let {
            return inflater.inflate(it, container)
        }

        return inflater.inflate(R.layout.fragment_info, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val subTitleTv = view.findViewById<TextView>(R.id.subTitleTv)
        subTitleTv.setOnClickListener(this)
        arguments?.let {
            // The subtitle is underlined only when newInstance got underlineText true. The content
            // description then puts the text the view holds after super.onViewCreated into the
            // info_sub_title format, so screen readers hear that wording.
            if(it.getBoolean("UNDERLINE_SUB_TITLE", false)) {
                subTitleTv.paintFlags = subTitleTv.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                val subTitle = String.format(getString(R.string.info_sub_title), subTitleTv.text.toString())
                subTitleTv.contentDescription = subTitle
            }
        }

    }

    override fun onClick(v: View) {
        super.onClick(v)

        // With a null listener, a subtitle click does nothing beyond super.onClick.
        if (v.id == R.id.subTitleTv) {
            listener?.onBottomButtonClick()
        } else {
            dismissSheet()
        }

    }
}
