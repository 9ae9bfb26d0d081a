/*
 * Runs press detection and drag detection at the same time in two child coroutines of the receiver
 * scope, both reporting to one observer; the function returns once both are launched.
 */
package app.common

import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.foundation.text.TextDragObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun CoroutineScope.detectDownAndDragGesturesWithObserver(
    pointerScope: PointerInputScope,
    dragObserver: TextDragObserver,
) {
    launch { pointerScope.awaitPressWith(dragObserver) }
    launch { pointerScope.detectDragGesturesWith(dragObserver) }
}
