package mitefen

import android.app.Activity
import android.app.Dialog

/** The popup's window: the system back key acts like the popup's own back button. */
class PopupDialog(
    private val fragment: PopupDialogFragment,
    activity: Activity,
    theme: Int,
) : Dialog(activity, theme) {

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        fragment.buttonClickListener.onBackClicked()
        fragment.dismiss()
    }
}
