/*
 * Base search result holding a result code, a list of results and a count. The class is open and
 * its getters can be overridden, as TreatmentPlacesSearchResultData does.
 */
package obligations.treatment;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public class TreatmentPlacesSearchResult {
    public final int resultCode;
    public final List<Object> results;
    public final int resultsCount;

    /**
     * The list must be non-null; resultsCount is stored as given and is not checked against the
     * list's size.
     */
    public TreatmentPlacesSearchResult(final int resultCode, final List<?> list, final int resultsCount) {
        Intrinsics.checkNotNullParameter(list, "results");
        this.resultCode = resultCode;
        // Stores the same list the caller passed, viewed as List<Object>, so later changes to the
        // caller's list show through getResults.
        this.results = (List<Object>)list;
        this.resultsCount = resultsCount;
    }

    public int getResultCode() {
        return this.resultCode;
    }

    public List<? extends Object> getResults() {
        return this.results;
    }

    public int getResultsCount() {
        return this.resultsCount;
    }
}
