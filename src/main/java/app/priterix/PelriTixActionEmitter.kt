package app.priterix

import digitalcardstate.PriteRixEvent
import kotlinx.coroutines.flow.MutableSharedFlow

class PelriTixActionEmitter(
    private val eventChannel: MutableSharedFlow<PriteRixEvent>
) {
    suspend fun emit() {
        // Sends only the action event, never PelriTixClosed.
        eventChannel.emit(PriteRixEvent.UserAction.PelriTixActionClicked)
    }
}
