/*
 * Holds the state of a suggestion-search screen. init stores the input limit and the toolbar on
 * every call. On its first call only, it also builds an alphabetically sorted list of Suggestion
 * records, sets searchState to an empty Results state and starts collecting the screen's events in
 * the view model scope. Each Suggestion keeps the text's position in the caller's list, the raw
 * text and its words, produced by normalizeQuery followed by splitWords. getMaxCharacters and
 * getSuggestionList both throw if read before init, so init must run first.
 */
package app.autocomplete;

import androidx.lifecycle.MutableLiveData;

import app.parcel.ConvertUtils;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlinx.coroutines.flow.StateFlowKt;

import app.ui.base.BaseViewModel;

import java.util.List;

import kotlin.reflect.KProperty;

import kotlin.text.Regex;

import kotlin.collections.EmptyList;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.channels.BufferOverflow;

import io.reactivex.disposables.CompositeDisposable;

import io.reactivex.subjects.PublishSubject;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.DefaultConstructorMarker;

import errordialog.ErrorManager;
import errormapping.ErrorMapper;
import app.errordialog.ErrorDialogAction;

import app.toolbar2.ToolbarEntity;

import livedata.SingleLiveEvent2;

import search.suggestions.SearchEvent;
import search.suggestions.SearchUiState;
import app.toolbar2.ToolbarButtonType;
import androidx.lifecycle.ViewModelKt;
import java.util.ArrayList;
import java.util.Collections;
import kotlin.properties.Delegates;
import kotlin.properties.ReadWriteProperty;

import timber.log.Timber;
import kotlin.text.StringsKt;

public final class AutoCompleteViewModel extends BaseViewModel {

    /**
     * Property metadata for the maxCharacters delegate; getMaxCharacters and setMaxCharacters both
     * pass entry 0 to maxLength.
     */
    public static final KProperty<Object>[] delegatedProperties = new KProperty[]{
            ConvertUtils.createBinding(AutoCompleteViewModel.class, "maxCharacters", "getMaxCharacters()I", 0)
    };

    public final MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();
    public final MutableLiveData<ToolbarEntity> toolbarLiveData = new MutableLiveData<>();

    /**
     * Null until init runs; getSuggestionList throws rather than return null.
     */
    public List<Suggestion> suggestions;
    /**
     * Set by the first init call, so later calls keep the existing list and do not launch a second
     * event collector.
     */
    public boolean suggestionsLoaded;

    public final SingleLiveEvent2<Integer> maxCharactersEvent = new SingleLiveEvent2<>();

    static {
        new AutoCompleteCompanion(null);
    }

    public AutoCompleteViewModel(ErrorManager errorManager, ErrorMapper errorMapper) {
        super(errorManager, errorMapper);
    }

    /**
     * Starts at SearchUiState.Idle and becomes a Results state when init first runs; getState
     * reads the current value.
     */
    public final MutableStateFlow searchState = StateFlowKt.MutableStateFlow(SearchUiState.Idle.instance);

    /**
     * No replay and no extra buffer: an event emitted while no collector is subscribed is dropped,
     * and with collectors present emit suspends until each has received it.
     */
    public final MutableSharedFlow<SearchEvent> events = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);

    /** Original index (in the list the screen was given) of the suggestion the user picked. */
    public final MutableLiveData<Integer> selectedIndex = new MutableLiveData<>();

    /**
     * Delegates.notNull throws IllegalStateException if read before the first set, so
     * getMaxCharacters fails until init has called setMaxCharacters.
     */
    public final ReadWriteProperty<Object, Integer> maxLength = Delegates.INSTANCE.notNull();

    public final int getMaxCharacters() {
        return maxLength.getValue(this, delegatedProperties[0]);
    }

    public final void setMaxCharacters(int maxCharacters) {
        maxLength.setValue(this, delegatedProperties[0], maxCharacters);
    }

    public final MutableLiveData<Boolean> getIsLoading() {
        return loadingLiveData;
    }

    public final MutableLiveData<ToolbarEntity> getToolbar() {
        return toolbarLiveData;
    }

    public final List<Suggestion> getSuggestionList() {
        if (suggestions == null) {
            // Intrinsics always throws here, naming suggestionList in the message; the next line
            // is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("suggestionList");
            throw null;
        }
        return suggestions;
    }

    /**
     * Sets the toolbar and the input limit, and on the first call turns the given texts into sorted
     * suggestions (each keeping its index in the given list), shows the empty Results state and
     * starts handling the screen's events.
     */
    public final void init(String toolbarTitle, ArrayList<String> suggestionTexts, String noResultsMessage, int maxCharacters) {
        // The limit and toolbar are refreshed before the guard, so a repeated init can still
        // change them while the suggestion list is kept.
        setMaxCharacters(maxCharacters);
        toolbarLiveData.setValue(new ToolbarEntity(toolbarTitle, ToolbarButtonType.BACK, "", null));
        if (suggestionsLoaded) {
            return;
        }
        suggestionsLoaded = true;
        // Index i is recorded before sorting, so a picked suggestion can be traced back to
        // suggestionTexts: for input ["b", "a"] the sorted list is Suggestion(1, "a", [a]) then
        // Suggestion(0, "b", [b]). Duplicate texts stay distinct because their indexes differ.
        ArrayList<Suggestion> list = new ArrayList<>(suggestionTexts.size());
        for (int i = 0; i < suggestionTexts.size(); i++) {
            String text = suggestionTexts.get(i);
            list.add(new Suggestion(i, text, splitWords(normalizeQuery(text))));
        }
        // Sorting uses suggestionOriginal, the raw text, not the normalized words.
        Collections.sort(list, new SuggestionComparator<Suggestion>());
        suggestions = list;
        // defaults 1 | 4: empty text and the shared empty suggestion list
        searchState.setValue(new SearchUiState.Results(null, false, null, noResultsMessage, 5, null));
        // Launched only inside the first-call branch, so one collector runs per view model;
        // viewModelScope cancels it when the view model is cleared.
        new InitEventCollectionLambda(this).launchIn(ViewModelKt.getViewModelScope(this));
    }

    public final CompositeDisposable disposables = new CompositeDisposable();
    public final PublishSubject relay = PublishSubject.create();

    /**
     * Unchecked cast of the flow's current value, which starts as Idle.
     */
    public final SearchUiState getState() {
        return (SearchUiState) searchState.getValue();
    }

    /**
     * Removes straight double and single quotes, then collapses each run of hyphens and spaces
     * into one space: "a-b  'c'" first becomes "a-b  c" and then "a b c".
     */
    public final String normalizeQuery(String query) {
        String currentQuery = new Regex("[\"']").replace(query, "");
        return new Regex("[- ]+").replace(currentQuery, " ");
    }

    // A single blank word yields an empty list.
    public final List<String> splitWords(String text) {
        // Splits on single spaces after trimming, so "a b c" gives [a, b, c]. Runs of spaces would
        // give empty words, which is why init normalizes the text first. split always returns at
        // least one element, so get(0) stays in range.
        List<String> list = StringsKt.split(StringsKt.trim(text).toString(), new String[]{" "}, false, 0);
        return list.size() > 1 || (!list.get(0).isEmpty()) ? list : EmptyList.INSTANCE;
    }

    public final void handleError2(Throwable throwable, ErrorDialogAction errorDialogAction) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        // Logs under a fixed tag first, then passes both arguments unchanged to the base
        // handleError; a null throwable fails the check above before anything is logged.
        Timber.tag("AutoCompleteFragmentViewModel").e(throwable);
        handleError(throwable, errorDialogAction);
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        // Runs after the base cleanup; under RxJava's rules, a disposed CompositeDisposable also
        // disposes anything added to it later.
        this.disposables.dispose();
    }

    public static final class AutoCompleteCompanion {

        public AutoCompleteCompanion(DefaultConstructorMarker marker) {
        }
    }

    /**
     * Immutable record of one suggestion; equals and hashCode use all three fields, so two entries
     * with the same text but different originalIndex are not equal.
     */
    public static final class Suggestion {

        public final int originalIndex;

        public final String suggestionOriginal;

        /**
         * Words from splitWords; empty when the text has no words left after normalizing.
         */
        public final List<String> suggestionWords;

        public Suggestion(int originalIndex, String suggestionOriginal, List<String> suggestionWords) {
            Intrinsics.checkNotNullParameter(suggestionOriginal, "suggestionOriginal");
            Intrinsics.checkNotNullParameter(suggestionWords, "suggestionWords");

            this.originalIndex = originalIndex;
            this.suggestionOriginal = suggestionOriginal;
            this.suggestionWords = suggestionWords;
        }

        @Override
        public int hashCode() {
            // Standard 31-based combination of the same three fields equals compares, so equal
            // objects get equal hashes.
            return (((this.originalIndex * 31) + this.suggestionOriginal.hashCode()) * 31) + this.suggestionWords.hashCode();
        }

        @Override
        public String toString() {
            return "Suggestion(originalIndex=" + this.originalIndex + ", suggestionOriginal=" + this.suggestionOriginal + ", suggestionWords=" + this.suggestionWords + ')';
        }

        @Override
        public boolean equals(Object otherObj) {
            if (this == otherObj) {
                return true;
            }

            if (!(otherObj instanceof Suggestion)) {
                return false;
            }

            Suggestion other = (Suggestion) otherObj;

            if (this.originalIndex != other.originalIndex) {
                return false;
            } else if (!Intrinsics.areEqual(this.suggestionOriginal, other.suggestionOriginal)) {
                return false;
            } else if (!Intrinsics.areEqual(this.suggestionWords, other.suggestionWords)) {
                return false;
            }

            return true;
        }

    }

}
