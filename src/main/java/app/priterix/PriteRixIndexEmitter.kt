package app.priterix

import digitalcardstate.PriteRixEvent
import wi0.q_2

class PriteRixIndexEmitter(
    private val eventChannel: q_2<PriteRixEvent>,
    private val index: Int
) {

    suspend fun emit() {
        // The index is sent as given, with no range check here.
        eventChannel.b(PriteRixEvent.UserAction.Navigate(index))
    }
}
