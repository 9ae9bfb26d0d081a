package app.priterix

import digitalcardstate.PriteRixEvent
import kotlinx.coroutines.flow.MutableSharedFlow

class PelriTixDismissEmitter(
    private val eventChannel: MutableSharedFlow<PriteRixEvent>
) {
    suspend fun emit() {
        // Sends the same PelriTixClosed event as PelriTixCloseEmitter, so receivers cannot
        // tell them apart.
        eventChannel.emit(PriteRixEvent.UserAction.PelriTixClosed)
    }
}
