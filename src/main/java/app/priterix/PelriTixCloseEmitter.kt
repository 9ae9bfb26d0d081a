package app.priterix

import digitalcardstate.PriteRixEvent
import kotlinx.coroutines.flow.MutableSharedFlow

class PelriTixCloseEmitter(
    private val eventChannel: MutableSharedFlow<PriteRixEvent>
) {
    suspend fun emit() {
        // Emits PelriTixClosed, the same event that PelriTixDismissEmitter sends.
        eventChannel.emit(PriteRixEvent.UserAction.PelriTixClosed)
    }
}
