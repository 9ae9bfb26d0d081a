/*
 * Listens to the view model's memberIdChannel and handles its Action events, reading the current
 * UI state each time and skipping the event when that state is not a DetailsViewModel.State. Load
 * either emits an IssueCards event back into the same channel or starts the card request directly.
 * ToggleItem and SetAll change checkboxes, and ShowLoading and HideLoading drive the loading
 * indicator. Submit builds an RxJava Completable from the data source fetch, chains
 * requestPriteRix after it when hasLoaded is set, runs it on the io scheduler and observes it on
 * the main thread. Both subscriptions are added to viewModel.disposables, and their errors go to
 * MemberSelectionResultConsumer and are then swallowed by onErrorComplete.
 */
package priterix.viewmodel.coroutines

import app.landevex.BiLogger
import app.consumer.DispatchTask
import app.telemetry.ActionRunnable
import priterix.model.DetailsViewModel
import digitalcardstate.PriteRixEvent
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.operators.completable.CompletableDoFinally
import io.reactivex.internal.operators.completable.CompletableObserveOn
import io.reactivex.schedulers.Schedulers

internal class InitLambda(val viewModel: PriteRixFragmentViewModel) {

    /**
     * Must be called from a coroutine, and it does not return until the collection ends or the
     * coroutine is cancelled.
     */
    suspend operator fun invoke() {
        viewModel.memberIdChannel.collect { event ->
            when (event) {
                is PriteRixEvent.Action -> {
                    when (event) {
                        is PriteRixEvent.Action.Load -> {
                            BiLogger.log("5654:5655:5656:1611")
                            val state: DetailsViewModel? = viewModel.getUiState()
                            // return@collect drops only this event, and collection goes on with
                            // the next one.
                            val details = state as? DetailsViewModel.State ?: return@collect
                            // There are three branches. When the state is not loaded, Clicked is
                            // emitted. When it is loaded but not everything is selected, hasLoaded
                            // is set and Confirmed is emitted. When everything is selected, the
                            // card request starts at once.
                            if (!details.isLoaded()) {
                                details.setLoaded(false)
                                // The emit runs in its own viewModelScope coroutine, so this
                                // collector finishes the current event without waiting for the new
                                // one to be delivered.
                                viewModel.viewModelScope.launch {
                                    viewModel.memberIdChannel.emit(PriteRixEvent.IssueCards.Clicked)
                                }
                            } else if (!details.allSelected.value) {
                                // While hasLoaded is true, a later Submit chains
                                // requestPriteRix behind its fetch. HideLoading clears the
                                // flag.
                                viewModel.hasLoaded = true
                                viewModel.updateUiLoading(true)
                                viewModel.viewModelScope.launch {
                                    viewModel.memberIdChannel.emit(PriteRixEvent.IssueCards.Confirmed)
                                }
                            } else {
                                val toggledStateValue: DetailsViewModel? = viewModel.getUiState()
                                val toggledUiState = toggledStateValue as? DetailsViewModel.State
                                toggledUiState?.let { toggledState ->
                                    viewModel.setLoading(true)
                                    // No schedulers are applied on this path, unlike Submit.
                                    // Errors reach MemberSelectionResultConsumer with 1, and then
                                    // the Completable completes normally.
                                    val mvnDisposable = viewModel.requestPriteRix(uiState = toggledState)
                                        .doOnError(MemberSelectionResultConsumer(viewModel, 1))
                                        .onErrorComplete()
                                        .subscribe()
                                    // Keeping the Disposable in viewModel.disposables lets that
                                    // container dispose the request along with the view model's
                                    // other subscriptions.
                                    viewModel.disposables.add(mvnDisposable)
                                }
                            }
                        }
                        is PriteRixEvent.Action.ToggleItem -> {
                            val uiStateValue: DetailsViewModel? = viewModel.getUiState()
                            val state = uiStateValue as? DetailsViewModel.State ?: return@collect
                            if (!state.hasToggles()) {
                                state.setLoaded(true)
                            }
                            // event.index must be a valid position in toggles, and each ToggleItem
                            // inverts just that one entry.
                            val toggle = state.toggles[event.index]
                            toggle.setChecked(!toggle.isChecked())
                        }
                        is PriteRixEvent.Action.SetAll -> {
                            val uiStateValue: DetailsViewModel? = viewModel.getUiState()
                            val state = uiStateValue as? DetailsViewModel.State ?: return@collect
                            if (!state.hasToggles()) {
                                state.setLoaded(true)
                            }
                            // For example, SetAll(checked = true) with three toggles leaves all
                            // three checked, whatever their earlier values were.
                            for (toggle in state.toggles) {
                                toggle.setChecked(event.checked)
                            }
                        }
                        is PriteRixEvent.Action.ShowLoading -> viewModel.updateUiLoading(true)
                        is PriteRixEvent.Action.HideLoading -> {
                            // Once this flag is cleared, a Submit that follows sends only the
                            // fetch, without the chained requestPriteRix.
                            viewModel.hasLoaded = false
                            viewModel.updateUiLoading(false)
                        }
                        is PriteRixEvent.Action.Submit -> {
                            val uiStateValue: DetailsViewModel? = viewModel.getUiState()
                            val uiState = uiStateValue as? DetailsViewModel.State ?: return@collect

                            // DispatchTask(uiState, 8) runs only when the fetch completes; it does
                            // not run on an error.
                            val request = viewModel.priteRixRepository.dataSource.fetch().doOnComplete(DispatchTask(uiState, 8))
                            // After a confirmed load the card request is chained behind the submit
                            val chained = if (viewModel.hasLoaded) {
                                request.andThen(viewModel.requestPriteRix(uiState = uiState))
                            } else {
                                request
                            }
                            // The UI loading flag is cleared and setLoading(true) is applied
                            // before the subscription starts.
                            viewModel.updateUiLoading(false)
                            viewModel.setLoading(true)

                            // subscribeOn starts the fetch and any chained request on the io
                            // scheduler. CompletableObserveOn then moves the terminal signal to
                            // the main thread, so ActionRunnable and the error consumer run there.
                            val e = chained.subscribeOn(Schedulers.io())
                            val p = AndroidSchedulers.mainThread()
                            val observed = CompletableObserveOn(e, p)
                            // CompletableDoFinally runs ActionRunnable(viewModel, 4) once, after
                            // completion, error or disposal. The error consumer gets 2 here, where
                            // Load passes 1.
                            val mvnDisposable = CompletableDoFinally(observed, ActionRunnable(viewModel, 4))
                                .doOnError(MemberSelectionResultConsumer(viewModel, 2))
                                .onErrorComplete()
                                .subscribe()
                            viewModel.disposables.add(mvnDisposable)
                        }
                        else -> {}
                    }
                }
                else -> {}
            }
        }
    }

}
