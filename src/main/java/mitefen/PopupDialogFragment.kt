/*
 * Shows a popup whose icon, title and pregnancy-note visibility come from the PopupData argument.
 * Each button tells buttonClickListener and then dismisses the dialog. The last four characters of
 * the note are made tappable through PregnancyNoteSpan.
 */
package mitefen

import android.app.Dialog
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.ui.dialog2.BaseDialogFragment
import com.renletix.obnetec.R
import ui.popup.PopupData

class PopupDialogFragment : BaseDialogFragment() {

    companion object {
        const val popupDataKey = "popupData"
        const val TWO_BUTTON_TYPE = 2
        const val RETURN_TO_REFUND_ELIGIBILITY = 1
    }

    /**
     * Must be assigned before the user taps anything, or the handlers throw
     * UninitializedPropertyAccessException.
     */
    lateinit var buttonClickListener: ButtonClickListener

    interface ButtonClickListener{
        fun onBackClicked()
        fun onUnderstandClicked()
        fun onExtraInfoClicked()

        /** The dialog's single button: the same as "understood". */
        fun onButtonClick() {
            onUnderstandClicked()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = PopupDialog(this, requireActivity(), theme)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate, which runs before onCreateDialog reads `theme`.
        setStyle(STYLE_NORMAL, R.style.Theme_Obnetec)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no PopupData argument, the views keep their layout defaults, but the click handlers
        // below are still set up.
        arguments?.getParcelable<PopupData>(popupDataKey)?.let {
            requireView().findViewById<ImageView>(R.id.ivIcon).setImageResource(it.iconResCode)
            requireView().findViewById<TextView>(R.id.tvTitle).text = it.titleString
            requireView().findViewById<TextView>(R.id.tvPregnancyNote).run {
                visibility = if (it.pregnancyNoteShown){
                    View.VISIBLE
                }
                else {
                    View.GONE
                }
            }
        }
        requireView().findViewById<TextView>(R.id.tvExtraInformation).setOnClickListener {
            buttonClickListener.onExtraInfoClicked()
            dismiss()
        }
        requireView().findViewById<FrameLayout>(R.id.flBackBtnContainer).setOnClickListener {
            buttonClickListener.onBackClicked()
            dismiss()
        }
        requireView().findViewById<Button>(R.id.bUnderstand).setOnClickListener {
            // Uses the same notify-then-dismiss path as any other caller of onUnderstandClicked.
            onUnderstandClicked()
        }

        // make the last 4 characters of the pregnancy note clickable
        val textView = requireView().findViewById<TextView>(R.id.tvPregnancyNote)
        val textViewText = textView.text.toString()

        // Requires the note to be at least four characters long. For example, a 30-character note
        // gets the span over indices 26 to 30.
        val startIndex = textViewText.length - 4
        val endIndex = textViewText.length

        val pregnancyNoteSpan = PregnancyNoteSpan(this)

        val spannableString = SpannableString(textViewText).apply {
            setSpan(pregnancyNoteSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        // Without this movement method, taps on the span would not reach it.
        requireView().findViewById<TextView>(R.id.tvPregnancyNote).movementMethod = LinkMovementMethod.getInstance()
        requireView().findViewById<TextView>(R.id.tvPregnancyNote).text = spannableString
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.popup_dialog, container, false)
        return view
    }

    fun onUnderstandClicked(){
        // The listener is called before dismiss.
        buttonClickListener.onUnderstandClicked()
        dismiss()
    }
}
