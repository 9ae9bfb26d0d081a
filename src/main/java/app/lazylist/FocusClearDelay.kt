package app.lazylist

import androidx.compose.ui.focus.g_2
import kotlinx.coroutines.delay

class FocusClearDelay(
    private val focusManager: g_2
) {

    suspend fun run() {
        // Waits 250 ms before calling b(); cancelling the coroutine during the wait skips the
        // call.
        delay(250L)
        focusManager.b()
    }
}
