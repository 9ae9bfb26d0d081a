package app.common

import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun CoroutineScope.detectDownAndDragGesturesWithObserver(
    pointerScope: PointerInputScope,
    dragObserver: DragObserver,
) {
    // Launch returns at once, so both detectors run concurrently as children of this scope.
    launch { pointerScope.awaitPressWith(dragObserver) }
    launch { pointerScope.detectDragGesturesWith(dragObserver) }
}
