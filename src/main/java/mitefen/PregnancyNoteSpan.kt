package mitefen

import android.text.style.ClickableSpan
import android.view.View

/** The link at the end of the pregnancy note: it opens the extra information, as its button does. */
class PregnancyNoteSpan(private val fragment: PopupDialogFragment) : ClickableSpan() {

    override fun onClick(widget: View) {
        fragment.buttonClickListener.onExtraInfoClicked()
        fragment.dismiss()
    }
}
