package pdfview

import android.app.Activity

/** Ends the PDF preview screen on behalf of its fragments. */
object FinishHandler {

    /** Why the screen ends: USER when the user closed it. */
    enum class FinishType {
        USER
    }

    @JvmStatic
    fun finish(activity: Activity?, type: FinishType) {
        activity?.finish()
    }
}
