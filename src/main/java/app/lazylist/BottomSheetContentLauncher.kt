package app.lazylist

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

// The effect BottomSheetItems launches each time the sheet's value changes.
class BottomSheetContentLauncher(
    private val sheetState: ModalBottomSheetState,
    private val scope: CoroutineScope,
    private val focusManager: FocusRequester,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(effectScope: CoroutineScope) {
        launch()
    }

    fun launch() {
        // Does nothing unless currentValue is Expanded; the delayed work then runs in scope, not
        // inline.
        if (sheetState.currentValue == ModalBottomSheetValue.Expanded) {
            scope.launch {
                FocusClearDelay(focusManager).run()
            }
        }
    }
}
