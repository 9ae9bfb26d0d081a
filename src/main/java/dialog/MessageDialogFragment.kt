/*
 * Shows a message dialog whose icon, texts and buttons come from a GenericDialogData read from the
 * "e_dd" argument. When that argument is absent or null, the dialog shows an error placeholder
 * instead. onCreateView reads the argument before the layout is inflated. onViewCreated can then
 * look up the views, attach click listeners built from this fragment and fixed numbers, and fill
 * the views or switch to the placeholder. A cancel is reported to dismissListener as CLOSE_BUTTON,
 * and both cancel and dismiss clear the listener afterwards.
 */
package dialog

import android.content.DialogInterface
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.DialogFragment
import app.common2.AppUtils
import app.ui.dialog2.BaseDialogFragment
import app.ui4.ClickHandler
import app.updatedetails.ActionClickListener
import buttons.ButtonStyle
import buttons.GenericDialogData
import androidx.core.view.ViewCompat
import tracker.ResumeTracker
import com.renletix.obnetec.R

class MessageDialogFragment : BaseDialogFragment() {
    /**
     * Guards every read of the lateinit dialogData, which is assigned only when this is true;
     * reading dialogData otherwise throws UninitializedPropertyAccessException.
     */
    var hasDialogData = false
    lateinit var dialogData: GenericDialogData
    lateinit var ivIcon: ImageView
    lateinit var tvTitle: TextView
    lateinit var tvContentText: TextView
    lateinit var blueButton: Button
    /**
     * This and linkText are nullable because the layout lookup may not find them, so each use
     * checks for null first.
     */
    var secondaryButton: Button? = null
    var linkText: TextView? = null
    lateinit var closeButton: ImageButton
    lateinit var errorPlaceholderLayout: LinearLayout
    lateinit var scrollView: NestedScrollView

    var dismissListener: DismissListener? = null

    /**
     * Notified in onResume before super.onResume runs.
     */
    var tracker: ResumeTracker? = null

    override fun dismiss() {
        super.dismiss()
        dismissListener = null
    }

    /**
     * The listener is dropped after one report, so a later cancel on this instance sends nothing.
     */
    override fun onCancel(dialog: DialogInterface) {
        dismissListener?.onDismissed(this, ButtonStyle.CLOSE_BUTTON)
        dismissListener = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // API 23 and above use MessageDialogTheme, older versions use the legacy variant, and both
        // drop the title bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setStyle(STYLE_NO_TITLE, R.style.MessageDialogTheme)
        } else {
            setStyle(STYLE_NO_TITLE, R.style.MessageDialogTheme_LegacyApi)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The containsKey check is reached only when arguments is non-null, so requireArguments
        // here cannot throw for missing arguments.
        hasDialogData = arguments?.containsKey("e_dd") == true && requireArguments().getParcelable<Parcelable>("e_dd") != null
        if (hasDialogData) {
            dialogData = requireArguments().getParcelable<Parcelable>("e_dd")!! as GenericDialogData
        }
        return inflater.inflate(R.layout.fragment_message_dialog, container)
    }

    override fun onResume() {
        tracker?.onResumed()
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.setTitle(getString(R.string.app_name))

        ivIcon = view.findViewById(R.id.imageViewIcon)
        tvTitle = view.findViewById(R.id.tvTitle)
        tvContentText = view.findViewById(R.id.tvBody)
        blueButton = view.findViewById(R.id.blueButton)
        secondaryButton = view.findViewById(R.id.skip_pay_button)
        closeButton = view.findViewById(R.id.btnClose)
        linkText = view.findViewById(R.id.link_text)
        closeButton.setOnClickListener(ClickHandler(this, 27))
        // OR-ing the flag adds an underline while keeping the existing paint flags.
        linkText?.paintFlags = linkText!!.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        blueButton.setOnClickListener(DialogClickListener(this, 0))

        secondaryButton?.setOnClickListener(DialogClickListener(this, 1))

        linkText?.setOnClickListener(ActionClickListener(this, 4))

        errorPlaceholderLayout = view.findViewById(R.id.errorPlaceholderLinearLayout)
        scrollView = view.findViewById(R.id.scrollView)

        if (hasDialogData) {
            // getIdentifier returns 0 when no drawable has that name, for example an unknown
            // iconResName, so the negative icon is used instead.
            val imageResource = resources.getIdentifier(dialogData.iconResName, "drawable", context?.packageName)
            ivIcon.setImageResource(if (imageResource == 0) R.drawable.icon_negative_dialog_18dp else imageResource)

            //When secondary button has NO title, let the main button take the full width
            if (dialogData.whiteButtonContentText.isNullOrEmpty()) {
                // New LinearLayout params carry no weight or margins, so the button simply spans
                // the row width.
                val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                blueButton.layoutParams = params
            }

            setTextOrHide(blueButton, dialogData.blueButtonContentText)

            setTextOrHide(tvTitle, dialogData.title)
            // Read back after setTextOrHide so the description matches what is shown; a null icon
            // description and title "Error" give "\nError".
            val titleContentDescription = tvTitle.getText().toString()
            val iconDescription = dialogData.iconContentDescription
            tvTitle.setContentDescription((iconDescription ?: "") + "\n" + titleContentDescription)

            setTextOrHide(tvContentText, dialogData.contentText)

            // An empty white-button text hides the button, which matches the full-width case set
            // above.
            if (secondaryButton != null) {
                setTextOrHide(secondaryButton!!, dialogData.whiteButtonContentText)
            }

            if (secondaryButton != null) {
                secondaryButton?.paintFlags = secondaryButton!!.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            }

            if (linkText != null) {
                setTextOrHide(linkText!!, dialogData.linkContentText)
            }
            ViewCompat.setAccessibilityDelegate(closeButton, CloseActionListener(this))
            if (linkText != null) {
                // Built from the link's displayed text, so it follows whatever setTextOrHide
                // applied.
                linkText!!.setContentDescription(AppUtils.formatIfNotEmpty(context, linkText!!.getText().toString(), R.string.tnc))
            }
        } else {
            // Only visibility changes here, and the icon, title and buttons keep their layout
            // defaults.
            scrollView.visibility = View.GONE
            errorPlaceholderLayout.visibility = View.VISIBLE
        }
    }

    interface DismissListener {
        /**
         * Receives the fragment and the ButtonStyle that closed it; in this class only
         * CLOSE_BUTTON is sent, from onCancel.
         */
        fun onDismissed(dialogFragment: DialogFragment?, style: ButtonStyle?)
    }

    companion object
}

/** Shows the text, or hides the view when there is no text. */
private fun setTextOrHide(view: TextView, text: String?) {
    view.text = text
    // Both null and "" hide the view, and a TextView given null text shows empty text.
    view.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
}
