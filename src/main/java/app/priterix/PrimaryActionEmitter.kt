package app.priterix

import digitalcardstate.PriteRixEvent
import wi0.q_2

class PrimaryActionEmitter(
    private val eventChannel: q_2<PriteRixEvent>
) {

    suspend fun emit() {
        // Every call emits one event; duplicate clicks are not filtered here.
        eventChannel.b(PriteRixEvent.UserAction.PrimaryActionClicked)
    }
}
