/*
 * Four result states: loading, exactly one, several, or none.
 */
package app.toolbar2;

public enum SearchResultsState {
    LOADING_RESULTS,
    ONE_RESULT_ONLY,
    MULTIPLE_RESULTS,
    NO_RESULTS
}
