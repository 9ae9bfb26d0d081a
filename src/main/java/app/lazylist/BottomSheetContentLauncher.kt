package app.lazylist

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class BottomSheetContentLauncher(
    private val sheetState: ModalBottomSheetState,
    private val scope: CoroutineScope,
    private val focusManager: FocusRequester
) {

    fun launch() {
        // Does nothing unless b() reports Expanded; the delayed work then runs in scope, not
        // inline.
        if (sheetState.b() == ModalBottomSheetValue.Expanded) {
            scope.launch {
                FocusClearDelay(focusManager).run()
            }
        }
    }
}
