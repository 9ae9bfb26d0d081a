package app.lazylist

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// The job BottomSheetCore's back handler launches: it hides the sheet.
class BottomSheetSettler(
    private val sheetState: ModalBottomSheetState,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        settle()
    }

    suspend fun settle() {
        // Only delegates to hide(); settle() adds no checks or state of its own.
        sheetState.hide()
    }
}
