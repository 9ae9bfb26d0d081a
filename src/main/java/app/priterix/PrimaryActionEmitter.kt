/*
 * Pushes a PrimaryActionClicked user action into the shared event flow the caller supplies.
 */
package app.priterix

import digitalcardstate.PriteRixEvent
import kotlinx.coroutines.flow.MutableSharedFlow

class PrimaryActionEmitter(
    private val eventChannel: MutableSharedFlow<PriteRixEvent>
) {

    suspend fun emit() {
        eventChannel.emit(PriteRixEvent.UserAction.PrimaryActionClicked)
    }
}
