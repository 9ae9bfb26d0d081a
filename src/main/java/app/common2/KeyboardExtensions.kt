package app.common2

import android.content.Context
import android.os.IBinder

/** Hides the soft keyboard of the window the token belongs to. */
fun Context.hideKeyboard(windowToken: IBinder?) {
    AppUtils.hideKeyboard(this, windowToken)
}

/** Shows the soft keyboard after a short delay, once the focused view is laid out. */
fun Context.showKeyboardDelayed() {
    AppUtils.showKeyboardDelayed(this)
}
