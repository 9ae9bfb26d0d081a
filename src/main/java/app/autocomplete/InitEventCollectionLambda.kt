/*
 * Listens to the view model's search events and turns input events into changes of the Results
 * state, while navigation events are ignored. Typed text must pass a length check and a character
 * pattern before it is stored. Two or more characters start a delayed search as an Rx Single that
 * runs on the io scheduler. Its result and any error are handed to the view model's consumers on
 * the main thread, and the subscription is kept in viewModel.disposables.
 */
package app.autocomplete

import app.callbacks.SwitchCallback
import app.callbacks2.CallbackDispatcher2
import app.consumer.ActionConsumer
import io.reactivex.Single
import io.reactivex.SingleOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import search.suggestions.SearchEvent
import search.suggestions.SearchUiState

internal class InitEventCollectionLambda(
    private val viewModel: AutoCompleteViewModel
) {
    /**
     * Suspends until the events flow completes or the calling coroutine is cancelled, because
     * collect returns only then.
     */
    suspend operator fun invoke() {
        viewModel.events.collect(SuggestionStateCollector(viewModel))
    }

    /**
     * Runs invoke in a new coroutine so the caller is not suspended; cancelling the returned Job
     * stops the collection.
     */
    fun launchIn(scope: CoroutineScope): Job = scope.launch { invoke() }

    internal class SuggestionStateCollector(
        private val viewModel: AutoCompleteViewModel
    ) : FlowCollector<SearchEvent> {

        /**
         * A ClearEvent goes to handleTextSubmitted, which empties the text and suggestions rather
         * than submitting anything.
         */
        override suspend fun emit(value: SearchEvent) {
            when (value) {
                is SearchEvent.NavigationEvent -> return
                is SearchEvent.InputEvent -> when (value) {
                    is SearchEvent.InputEvent.ClearEvent -> handleTextSubmitted()
                    is SearchEvent.InputEvent.SuggestionSelected -> handleSuggestionSelected(value.index)
                    is SearchEvent.InputEvent.TextChanged -> handleTextChanged(value.text)
                }
            }
        }

        private fun handleTextChanged(text: String) {
            val maxLength by viewModel.maxLength
            // Rejected text leaves the state untouched, so the field keeps its last accepted
            // value. For example, with maxLength 10 an 11-character string is dropped, and so is
            // "abc" because Latin letters fail the pattern.
            if (text.length > maxLength || !SuggestionStateCollector.VALID_TEXT_PATTERN.matches(text)) return
            // Even valid text is discarded when the state is not Results.
            val resultsState = viewModel.state as? SearchUiState.Results ?: return
            resultsState.searchTextState.value = text

            // With one character or none, no search runs: suggestions go back to the defaults and
            // the list collapses.
            if (text.length > 1) {
                // SwitchCallback's Single case (any id but 4 and 5) matches text against suggestionList.
                @Suppress("UNCHECKED_CAST")
                val search = SwitchCallback(viewModel, text, 18) as SingleOnSubscribe<List<SearchUiState.Results.Suggestion>>
                // The search is delayed 150 ms and runs on the io scheduler, while its result and
                // error callbacks run on the main thread.
                val disposable =
                    Single.create(search)
                        .delay(150L, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(ActionConsumer(viewModel, 25), CallbackDispatcher2(viewModel, 26))

                // The subscription is kept in the view model's container so it can be disposed
                // along with the others.
                viewModel.disposables.add(disposable)
            } else {
                resultsState.suggestionsState.value = SearchUiState.Results.defaultSuggestions
                resultsState.setExpanded(false)
            }
        }

        private fun handleTextSubmitted() {
            when (val resultsState = viewModel.state) {
                // Clears the text and any remaining suggestions
                is SearchUiState.Results -> with(resultsState) {
                    searchTextState.value = ""
                    suggestionsState.value = SearchUiState.Results.defaultSuggestions
                    setExpanded(false)
                }
                else -> return
            }
        }

        /**
         * index is a position in viewModel.suggestionList, but the value stored is that
         * suggestion's originalIndex; an index outside the list fails at the lookup.
         */
        private fun handleSuggestionSelected(index: Int) {
            val selected = viewModel.suggestionList
            viewModel.selectedIndex.value = selected[index].originalIndex
        }

        private companion object {

            // Hyphen, space, quotes and Hebrew letters only
            val VALID_TEXT_PATTERN: Regex
                get() {
                    // Each access builds a new Regex; because of the anchors the whole string must
                    // match, so "שלום" passes but "ab1" fails.
                    return Regex("^[- '\"\u05d0-\u05ea]*\$")
                }
        }
    }
}
