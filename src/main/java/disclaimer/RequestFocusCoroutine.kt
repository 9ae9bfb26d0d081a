package disclaimer

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.delay

internal object RequestFocusCoroutine {
	suspend fun run(
		focusManager: FocusManager,
		code: Int,
		focusRequester: FocusRequester
	) {
		focusManager.clearFocus();
		// Waits 100 ms after clearing so the clear is processed before focus is requested. Other
		// codes only clear focus.
		delay(100)
		// Only code 0 moves the focus to the error text
		if (code == 0)
			focusRequester.requestFocus();
	}
}
