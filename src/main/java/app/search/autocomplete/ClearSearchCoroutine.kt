/*
 * Emits one clear-input event onto the shared event flow, and may suspend until the flow accepts
 * it.
 */
package app.search.autocomplete

import kotlinx.coroutines.flow.MutableSharedFlow
import search.suggestions.SearchEvent

class ClearSearchCoroutine(
    private val events: MutableSharedFlow<SearchEvent>
) {
    suspend fun run() {
        events.emit(SearchEvent.InputEvent.ClearEvent.instance)
    }
}
