/*
 * Emits a Navigate user action for the index fixed at construction.
 */
package app.priterix

import digitalcardstate.PriteRixEvent
import kotlinx.coroutines.flow.MutableSharedFlow

class PriteRixIndexEmitter(
    private val eventChannel: MutableSharedFlow<PriteRixEvent>,
    private val index: Int
) {

    suspend fun emit() {
        // The index passes through with no range check.
        eventChannel.emit(PriteRixEvent.UserAction.Navigate(index))
    }
}
