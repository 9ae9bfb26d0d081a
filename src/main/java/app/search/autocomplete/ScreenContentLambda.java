/*
 * Restart block for the fragment's screen. When invoked with a Composer, it calls
 * AutoCompleteFragment.renderScreen with the captured fragment, SearchUiState and SearchEvent
 * flow, then returns Unit.
 */
package app.search.autocomplete;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import search.suggestions.SearchEvent;
import search.suggestions.SearchUiState;

import kotlinx.coroutines.flow.MutableSharedFlow;

public final class ScreenContentLambda extends Lambda implements Function2 {
    public final AutoCompleteFragment state;
    public final SearchUiState viewModel;
    public final MutableSharedFlow<SearchEvent> content;
    public final int changedFlags;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Number)changedArg).intValue();
        // The changed argument is unboxed but not used. Instead, the captured flags are sent with
        // bit 0 set, so 6 becomes 7 and 7 stays 7, which marks this call as a forced
        // recomposition.
        AutoCompleteFragment.renderScreen(this.state, this.viewModel, this.content, composer, this.changedFlags | 1);
        return Unit.INSTANCE;
    }

    public ScreenContentLambda(AutoCompleteFragment state, SearchUiState viewModel, MutableSharedFlow<SearchEvent> content, int changedFlags) {
        super(2);
        this.state = state;
        this.viewModel = viewModel;
        this.content = content;
        this.changedFlags = changedFlags;
    }
}
