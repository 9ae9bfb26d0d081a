/*
 * UI state for the search screen: either Idle, a shared instance, or Results. Results holds the
 * search text, the expanded flag and the suggestion list in Compose snapshot states, so readers
 * recompose when a value is written. Suggestion is a value type that pairs an index with its text
 * and compares by both.
 */
package search.suggestions;

import app.common.StringBuilders;



import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.SnapshotStateKt;

public abstract class SearchUiState {
    public SearchUiState() {}

    public SearchUiState(DefaultConstructorMarker marker) {}

    public static final class Idle
            extends SearchUiState {
        public static final Idle instance = new Idle();

        public Idle() {
            super(null);
        }
    }


    public static final class Results
            extends SearchUiState {
        /**
         * The shared empty list used when the suggestions argument is defaulted.
         */
        public static final EmptyList defaultSuggestions;
        public final String noResultsMessage;
        public final MutableState<Boolean> expandedState;
        public final MutableState<List<Suggestion>> suggestionsState;
        public final MutableState<String> searchTextState;

        static {
            new ResultsConstructorTag(null);
            defaultSuggestions = EmptyList.INSTANCE;
        }

        /**
         * Defaults mask: bit 1 gives empty text, bit 2 gives collapsed and bit 4 gives the empty
         * list, and noResultsMessage has no default. For example, defaults 5 keeps the given
         * expanded value but replaces the text and the list.
         */
        public Results(String initialSearchText, boolean expanded, List initialSuggestionsList, String noResultsMessage, int defaults, DefaultConstructorMarker marker) {
            this((defaults & 1) != 0 ? "" : initialSearchText, (defaults & 2) != 0 ? false : expanded, (defaults & 4) != 0 ? defaultSuggestions : initialSuggestionsList, noResultsMessage);
        }

        /**
         * Only expanded has a setter. Text and suggestions are changed through their state fields.
         */
        public final void setExpanded(boolean expanded) {
            this.expandedState.setValue(expanded);
        }

        public Results(String initialSearchText, boolean expanded, List<Suggestion> initialSuggestionsList, String noResultsMessage) {
            super(null);
            Intrinsics.checkNotNullParameter(initialSearchText, "initialSearchText");
            Intrinsics.checkNotNullParameter(initialSuggestionsList, "initialSuggestionsList");
            Intrinsics.checkNotNullParameter(noResultsMessage, "noResultsMessage");
            this.noResultsMessage = noResultsMessage;
            // With structural equality, writing a value equal to the current one does not notify
            // readers.
            this.expandedState = SnapshotStateKt.mutableStateOf(expanded, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            this.suggestionsState = SnapshotStateKt.mutableStateOf(initialSuggestionsList, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            this.searchTextState = SnapshotStateKt.mutableStateOf(initialSearchText, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        }

        public static final class ResultsConstructorTag {
            public ResultsConstructorTag(DefaultConstructorMarker marker) {}
        }


        public static final class Suggestion {
            public final int index;
            public final String suggestionText;

            public Suggestion(int index, String suggestionText) {
                Intrinsics.checkNotNullParameter(suggestionText, "suggestionText");
                this.index = index;
                this.suggestionText = suggestionText;
            }

            @Override
            public final String toString() {
                return StringBuilders.close(StringBuilders.of("SuggestionEntity(index=").append(this.index).append(", suggestionText="), this.suggestionText, ')');
            }

            @Override
            public final boolean equals(Object object) {
                if (this == object) {
                    return true;
                }
                if (!(object instanceof Suggestion)) {
                    return false;
                }
                Suggestion suggestion = (Suggestion) object;
                if (this.index != suggestion.index) {
                    return false;
                }
                return Intrinsics.areEqual(this.suggestionText, suggestion.suggestionText);
            }

            @Override
            public final int hashCode() {
                // For example, index 2 with text "a" gives 2 * 31 + 97 = 159. Equal suggestions
                // always hash alike because equals uses the same two parts.
                return this.index * 31 + this.suggestionText.hashCode();
            }
        }
    }

}
