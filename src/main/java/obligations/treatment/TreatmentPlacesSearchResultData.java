/*
 * Typed search result whose list holds TreatmentPlace entries. It passes the values to the base
 * class and also keeps them in its own fields, which hide the base fields of the same names. Its
 * getters, equality and hashing read only these subclass fields.
 */
package obligations.treatment;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class TreatmentPlacesSearchResultData extends TreatmentPlacesSearchResult {
    public final int resultCode;
    public final List<TreatmentPlace> results;
    public final int resultsCount;

    public TreatmentPlacesSearchResultData(final int resultCode, final List<TreatmentPlace> results, final int resultsCount) {
        // The super call runs first, so a null results list is rejected before these fields are
        // assigned.
        super(resultCode, results, resultsCount);
        this.resultCode = resultCode;
        this.results = results;
        this.resultsCount = resultsCount;
    }

    @Override
    public final int getResultCode() {
        return this.resultCode;
    }

    @Override
    public final List<TreatmentPlace> getResults() {
        return this.results;
    }

    @Override
    public final int getResultsCount() {
        return this.resultsCount;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TreatmentPlacesSearchResultData)) {
            return false;
        }
        final TreatmentPlacesSearchResultData treatmentPlacesSearchResultData = (TreatmentPlacesSearchResultData)o;
        // The ints are compared directly and the lists element by element through List.equals.
        // Because of the instanceof check, an instance of the base class is never equal to this
        // subclass.
        return this.resultCode == treatmentPlacesSearchResultData.resultCode && Intrinsics.areEqual(this.results, treatmentPlacesSearchResultData.results) && this.resultsCount == treatmentPlacesSearchResultData.resultsCount;
    }

    @Override
    public int hashCode() {
        // results is known to be non-null from the super constructor's check, so its hash is taken
        // directly: (code * 31 + listHash) * 31 + count.
        return (this.resultCode * 31 + this.results.hashCode()) * 31 + this.resultsCount;
    }

    @Override
    public String toString() {
        return "TreatmentPlacesSearchResultData(resultCode=" + this.resultCode + ", results=" + this.results + ", resultsCount=" + this.resultsCount + ')';
    }
}
