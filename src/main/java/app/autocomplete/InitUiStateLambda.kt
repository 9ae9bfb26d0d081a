/*
 * After a 250 ms pause, emits a single close navigation event into viewModel.events.
 */
package app.autocomplete

import kotlinx.coroutines.delay
import search.suggestions.SearchEvent

internal class InitUiStateLambda(
    private val viewModel: AutoCompleteViewModel
) {
    suspend operator fun invoke() {
        delay(250)
        viewModel.events.emit(SearchEvent.NavigationEvent.CloseEvent.instance)
    }
}
