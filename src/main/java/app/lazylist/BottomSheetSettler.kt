package app.lazylist

import androidx.compose.material.ModalBottomSheetState

class BottomSheetSettler(
    private val sheetState: ModalBottomSheetState
) {
    suspend fun settle() {
        // Only delegates to d(); settle() adds no checks or state of its own.
        sheetState.d()
    }
}
