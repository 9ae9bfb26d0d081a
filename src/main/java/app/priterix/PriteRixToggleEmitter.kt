package app.priterix

import digitalcardstate.DetailsViewModel
import digitalcardstate.PriteRixEvent
import wi0.q_2

class PriteRixToggleEmitter(
    private val eventChannel: q_2<PriteRixEvent>,
    private val screen: DetailsViewModel.State
) {

    /**
     * Reads the state given at construction, so later state changes are not seen here.
     */
    suspend fun emit() {
        // asks for the opposite of the current visibility
        eventChannel.b(PriteRixEvent.UserAction.ShowHideDcw(show = screen.isDcwShown.not()))
    }
}
