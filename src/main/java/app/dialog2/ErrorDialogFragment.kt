/*
 * Shows an error dialog with a title, a subtitle, two bottom buttons, a close button and an
 * optional header icon, and reports user actions to a Listener. Text and icon go in through
 * newInstance as fragment arguments. onViewCreated binds the views, fills them from those
 * arguments, wires clicks and then signals onViewReady. onClick maps each button id to a Listener
 * call, while dismiss and onCancel report onDismissed and drop the listener so it hears nothing
 * afterwards.
 */
package app.dialog2

import android.content.DialogInterface
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.R
import app.ui.dialog2.BaseDialogFragment
import okhttp.tracing.ClickTrace

class ErrorDialogFragment : BaseDialogFragment(), View.OnClickListener {

    /**
     * These are callbacks the host implements, and each is invoked through a null-safe call, so
     * nothing happens while no listener is set.
     */
    interface Listener {
        fun onPrimaryClicked()
        fun onSecondaryClicked()
        fun onCloseClicked()
        fun onDismissed()
        fun onResumed()
        fun onViewReady()
        fun onBackPressed()
    }

    companion object Factory {
        /**
         * Values go into the arguments Bundle rather than fields, so they are available again when
         * the framework recreates the fragment. A null string is read back as empty text.
         */
        fun newInstance(
            title: String?, subTitle: String?, bottomBlueButton: String?, bottom_white_button: String?, headerIcon: Int
        ): ErrorDialogFragment {
            val errorDialogFragment = ErrorDialogFragment()
            val args = Bundle()
            args.putString("TITLE", title)
            args.putString("SUB_TITLE", subTitle)
            args.putString("BOTTOM_BLUE_BUTTON_TEXT", bottomBlueButton)
            args.putString("BOTTOM_WHITE_BUTTON_TEXT", bottom_white_button)
            args.putInt("HEADER_ICON", headerIcon)
            errorDialogFragment.arguments = args
            return errorDialogFragment
        }
    }

    /**
     * It is not kept in the arguments, so after recreation it stays null until the host sets it
     * again.
     */
    @JvmField
    var listener: Listener? = null

    lateinit var title: TextView
    lateinit var subTitle: TextView
    lateinit var bottomBlueButton: Button
    lateinit var bottomWhiteButton: Button
    lateinit var closeBtn: Button
    lateinit var headerImageView: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppBaseTheme_DialogFragment)
    }

    override fun onResume() {
        super.onResume()
        listener?.onResumed()
    }

    /**
     * It notifies before clearing, so the current listener hears onDismissed once from this path.
     */
    override fun dismiss() {
        listener?.onDismissed()
        listener = null
        super.dismiss()
    }

    /**
     * This uses the same notify-then-clear order as dismiss, for cancellation of the dialog.
     */
    override fun onCancel(dialog: DialogInterface) {
        listener?.onDismissed()
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val onKeyListener = BackKeyListener2(this, 0);
        // dialog is null when the fragment is not shown as a dialog, and then no key listener is
        // set.
        dialog?.setOnKeyListener(onKeyListener);
        // The !! makes a layout that lacks any of these ids fail here with a NullPointerException.
        title = view.findViewById<TextView>(R.id.textViewErrorTitle)!!
        subTitle = view.findViewById<TextView>(R.id.textViewErrorSubTitle)!!
        bottomBlueButton = view.findViewById<Button>(R.id.bottomBlueButton)!!
        bottomWhiteButton = view.findViewById<Button>(R.id.bottomWhiteButton)!!
        closeBtn = view.findViewById<Button>(R.id.close_button)!!
        headerImageView = view.findViewById<ImageView>(R.id.imageViewAttention)!!
        title.text = arguments?.getString("TITLE", "") ?: ""
        val subTitleString: String = arguments?.getString("SUB_TITLE", "") ?: ""
        subTitle.text = subTitleString
        subTitle.contentDescription = subTitleString
        val blueButtonTextView: String = arguments?.getString("BOTTOM_BLUE_BUTTON_TEXT", "") ?: ""
        val whiteButtonTextView: String = arguments?.getString("BOTTOM_WHITE_BUTTON_TEXT", "") ?: ""
        bottomBlueButton.text = blueButtonTextView
        bottomWhiteButton.text = whiteButtonTextView
        // The OR keeps the button's existing paint flags and adds only the underline.
        bottomWhiteButton.setPaintFlags(bottomWhiteButton.getPaintFlags() or Paint.UNDERLINE_TEXT_FLAG)
        val headerIcon: Int = arguments?.getInt("HEADER_ICON", 0) ?: 0
        // 0 means no icon, so the layout's own image stays.
        if (headerIcon != 0) {
            headerImageView.setImageResource(headerIcon)
        }
        bottomBlueButton.setOnClickListener(this)
        bottomWhiteButton.setOnClickListener(this)
        closeBtn.setOnClickListener(this)
        // Runs once the views are bound and filled, so a listener may read or change them.
        listener?.onViewReady()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // With a null container, as for a fragment shown as a dialog, the inflated layout itself
        // is returned.
        val inflateView: View? = inflater.inflate(R.layout.error_dialog_layout, container)
        return inflateView
    }

    override fun onClick(v: View) {
        // The finally block pairs every enter with an exit, even when a listener call throws.
        ClickTrace.enter(v)
        try {
            val viewId = v.id
            when (viewId) {
                R.id.bottomBlueButton -> listener?.onPrimaryClicked()
                R.id.bottomWhiteButton -> listener?.onSecondaryClicked()
                R.id.close_button -> listener?.onCloseClicked()
            }
        } finally {
            ClickTrace.exit()
        }
    }
}
