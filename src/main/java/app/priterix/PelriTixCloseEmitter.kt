package app.priterix

import digitalcardstate.PriteRixEvent
import wi0.q_2

class PelriTixCloseEmitter(
    private val eventChannel: q_2<PriteRixEvent>
) {
    suspend fun emit() {
        // Emits PelriTixClosed, the same event that PelriTixDismissEmitter sends.
        eventChannel.b(PriteRixEvent.UserAction.PelriTixClosed)
    }
}
