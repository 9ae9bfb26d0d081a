package app.priterix

import digitalcardstate.PriteRixEvent
import wi0.q_2

class PelriTixDismissEmitter(
    private val eventChannel: q_2<PriteRixEvent>
) {
    suspend fun emit() {
        // Sends the same PelriTixClosed event as PelriTixCloseEmitter, so receivers cannot
        // tell them apart.
        eventChannel.b(PriteRixEvent.UserAction.PelriTixClosed)
    }
}
