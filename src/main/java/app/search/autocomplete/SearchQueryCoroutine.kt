/*
 * Emits one text-changed event carrying the query given at construction onto the shared flow, and
 * may suspend until it is accepted.
 */
package app.search.autocomplete

import kotlinx.coroutines.flow.MutableSharedFlow
import search.suggestions.SearchEvent

class SearchQueryCoroutine(
    private val events: MutableSharedFlow<SearchEvent>,
    private val query: String
) {
    suspend fun run() {
        events.emit(
            SearchEvent.InputEvent.TextChanged(query)
        )
    }
}
