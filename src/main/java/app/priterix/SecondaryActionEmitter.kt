package app.priterix

import digitalcardstate.PriteRixEvent
import wi0.q_2

class SecondaryActionEmitter(
    private val eventChannel: q_2<PriteRixEvent>
) {

    suspend fun emit() {
        // Carries no payload, so every call emits the same event.
        eventChannel.b(PriteRixEvent.UserAction.SecondaryActionClicked)
    }
}
