package app.lazylist

import c0.i2_2

class BottomSheetSettler(
    private val sheetState: i2_2
) {
    suspend fun settle() {
        // Only delegates to d(); settle() adds no checks or state of its own.
        sheetState.d()
    }
}
