/*
 * Moves keyboard focus for a step by clearing current focus, waiting 100 ms, then focusing
 * firstRequester for step 0 or secondRequester for step 1; any other step leaves nothing focused.
 */
package disclaimer

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.delay

class TytoEmailFocusEffect(
    private val focusManager: FocusManager,
    private val step: Int,
    private val firstRequester: FocusRequester,
    private val secondRequester: FocusRequester
) {

    suspend fun run() {
        focusManager.clearFocus()
        delay(DELAY_MILLIS)
        when (step) {
            0 -> firstRequester.requestFocus()
            1 -> secondRequester.requestFocus()
        }
    }

    companion object {
        private const val DELAY_MILLIS = 100L
    }
}
