/*
 * Emits a ShowHideDcw action that asks to flip the visibility held in the given screen state.
 */
package app.priterix

import digitalcardstate.DetailsViewModel
import digitalcardstate.PriteRixEvent
import kotlinx.coroutines.flow.MutableSharedFlow

class PriteRixToggleEmitter(
    private val eventChannel: MutableSharedFlow<PriteRixEvent>,
    private val screen: DetailsViewModel.State
) {

    /**
     * isDcwShown is read when emit runs, so true gives show = false.
     */
    suspend fun emit() {
        // asks for the opposite of the current visibility
        eventChannel.emit(PriteRixEvent.UserAction.ShowHideDcw(show = screen.isDcwShown.not()))
    }
}
