/*
 * Pushes a SecondaryActionClicked user action into the shared event flow; nothing else is sent.
 */
package app.priterix

import digitalcardstate.PriteRixEvent
import kotlinx.coroutines.flow.MutableSharedFlow

class SecondaryActionEmitter(
    private val eventChannel: MutableSharedFlow<PriteRixEvent>
) {

    suspend fun emit() {
        eventChannel.emit(PriteRixEvent.UserAction.SecondaryActionClicked)
    }
}
