package app.lazylist

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.delay

class FocusClearDelay(
    private val focusManager: FocusRequester
) {

    suspend fun run() {
        // Waits 250 ms before calling freeFocus(); cancelling the coroutine during the wait skips the
        // call.
        delay(250L)
        focusManager.freeFocus()
    }
}
