package mitefen

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.dialog.GeneralMessageDialogFragment

// Argument keys of the message dialog that showDialog opens.
const val BUNDLE_TITLE = GeneralMessageDialogFragment.ARG_TITLE
const val BUNDLE_SUBTITLE = GeneralMessageDialogFragment.ARG_MESSAGE
const val BUNDLE_FIRST_BUTTON_TEXT = GeneralMessageDialogFragment.ARG_BUTTON
const val BUNDLE_SECOND_BUTTON_TEXT = "second_button"

// The time screen's disclaimer.
const val DISCLAIMER_TITLE = "Disclaimer"
const val DISCLAIMER_SUB_TITLE = "The eligibility shown here depends on the consultant and date you choose."
const val DISCLAIMER_BTN_TEXT = "OK"
const val DISCLAIMER_SECOND_BTN_TEXT = "Close"

/**
 * Shows a message dialog built from args (title, text, button); TWO_BUTTON_TYPE is the dialog with
 * its button and its close control. The request code tags the dialog in the child fragment manager.
 */
fun Fragment.showDialog(type: Int, args: Bundle, requestCode: Int) {
    val dialog = GeneralMessageDialogFragment.newInstance(
        args.getString(BUNDLE_TITLE),
        args.getString(BUNDLE_SUBTITLE),
        args.getString(BUNDLE_FIRST_BUTTON_TEXT),
        0
    )
    dialog.showDialog(childFragmentManager, "dialog_${type}_$requestCode")
}
