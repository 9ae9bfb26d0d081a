package app.lazylist

import androidx.compose.ui.focus.g_2
import c0.i2_2
import c0.j2_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class BottomSheetContentLauncher(
    private val sheetState: i2_2,
    private val scope: CoroutineScope,
    private val focusManager: g_2
) {

    fun launch() {
        // Does nothing unless b() reports Expanded; the delayed work then runs in scope, not
        // inline.
        if (sheetState.b() == j2_2.Expanded) {
            scope.launch {
                FocusClearDelay(focusManager).run()
            }
        }
    }
}
