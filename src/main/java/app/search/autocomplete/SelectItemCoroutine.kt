/*
 * Emits one suggestion-selected event carrying the index given at construction onto the shared
 * flow, and may suspend until it is accepted.
 */
package app.search.autocomplete

import kotlinx.coroutines.flow.MutableSharedFlow
import search.suggestions.SearchEvent

class SelectItemCoroutine(
    private val events: MutableSharedFlow<SearchEvent>,
    private val index: Int
) {
    suspend fun run() {
        events.emit(
            SearchEvent.InputEvent.SuggestionSelected(index)
        )
    }
}
