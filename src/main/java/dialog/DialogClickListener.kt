package dialog

import android.view.View
import buttons.ButtonStyle

/** The message dialog's buttons: kind 0 is the blue button, any other kind the white one. */
class DialogClickListener(private val fragment: MessageDialogFragment, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        val style = if (kind == 0) ButtonStyle.BLUE_BUTTON else ButtonStyle.WHITE_BUTTON
        fragment.dismissListener?.onDismissed(fragment, style)
        fragment.dismiss()
    }
}
