package app.priterix

import digitalcardstate.PriteRixEvent
import wi0.q_2

class PelriTixActionEmitter(
    private val eventChannel: q_2<PriteRixEvent>
) {
    suspend fun emit() {
        // Sends only the action event, never PelriTixClosed.
        eventChannel.b(PriteRixEvent.UserAction.PelriTixActionClicked)
    }
}
