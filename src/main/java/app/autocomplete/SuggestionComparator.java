/*
 * Casts both arguments to AutoCompleteViewModel.Suggestion, so other types throw
 * ClassCastException.
 */
package app.autocomplete;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

/**
 * Comparator that sorts suggestions by their original text.
 */
public final class SuggestionComparator<T> implements Comparator {
    
    @Override
    public final int compare(Object obj1, Object obj2) {
        // compareValues uses String.compareTo here, which is case-sensitive: "B" sorts before "a".
        return ComparisonsKt.compareValues(
                ((AutoCompleteViewModel.Suggestion) obj1).suggestionOriginal, 
                ((AutoCompleteViewModel.Suggestion) obj2).suggestionOriginal
        );
    }
}
